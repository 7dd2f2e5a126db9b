// Stand-in for the Bukkit server (no registry serves it): loads the one plug-in whose plugin.yml is
// on the classpath and lets one player act on it from the console, a line at a time. The verbs are
// listed in the README.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.Command;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final World world;
	private final Player player;
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in, its data folder under pluginsFolder. */
	@SuppressWarnings("unchecked")
	public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException, IOException {
		this.out = out;
		this.world = new World(out);
		this.player = new Player(world, out);
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		this.commands = declared == null ? Collections.emptyMap() : declared;

		File dataFolder = new File(pluginsFolder, name);
		dataFolder.mkdirs();
		this.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, dataFolder, logger(name));
		plugin.onLoad();
		plugin.onEnable();
	}

	/** A logger that prints to this server's console. */
	private Logger logger(final String name) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getLevel() + ": " + record.getMessage()
						+ (record.getThrown() == null ? "" : " (" + record.getThrown() + ")"));
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Queues a task for the next tick, which comes after the console line being run. */
	public void runTask(Runnable task) {
		tasks.add(task);
	}

	/** Runs console lines until "stop" or the end of input, then disables the plug-in. */
	public void console(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null && dispatch(line)) {
		}
		plugin.onDisable();
	}

	/** Runs one console line and then the next tick; false once the line is "stop". */
	private boolean dispatch(String line) {
		try {
			return run(line.trim().split("\\s+"));
		} catch (RuntimeException e) {
			out.println("Error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
			return true;
		} finally {
			List<Runnable> due = new ArrayList<Runnable>(tasks);
			tasks.clear();
			for (Runnable task : due) {
				try {
					task.run();
				} catch (RuntimeException e) {
					out.println("Error in task: " + e);
				}
			}
		}
	}

	private boolean run(String[] words) {
		PlayerInventory inventory = player.getInventory();
		if (words[0].startsWith("/")) {
			command(words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
			return true;
		}
		switch (words[0]) {
			case "op":
			case "deop":
				player.setOp(words[0].equals("op"));
				break;
			case "hold":
				inventory.setHeldItemSlot(Integer.parseInt(words[1]));
				break;
			case "give":
				player.setItemInHand(new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1));
				break;
			case "enchant":
				player.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
				break;
			case "setblock":
				Block block = block(words);
				block.setType(Material.valueOf(words[4].toUpperCase()));
				if (words.length > 5) {
					CreatureSpawner spawner = (CreatureSpawner) block.getState();
					spawner.setSpawnedType(EntityType.valueOf(words[5].toUpperCase()));
					spawner.update();
				}
				break;
			case "break":
				breakBlock(block(words));
				break;
			case "place":
				place(block(words));
				break;
			case "pickup":
				List<ItemStack> left = new ArrayList<ItemStack>(inventory.addItem(world.drops.toArray(new ItemStack[0])).values());
				world.drops.clear();
				world.drops.addAll(left);
				if (!left.isEmpty()) out.println("Left on the ground: " + left);
				break;
			case "hand":
				out.println("Hand: " + (player.getItemInHand() == null ? "empty" : player.getItemInHand()));
				break;
			case "inventory":
				for (int slot = 0; slot < inventory.getSize(); slot++) {
					if (inventory.getItem(slot) != null) out.println(slot + ": " + inventory.getItem(slot));
				}
				break;
			case "look":
				out.println(block(words));
				break;
			case "stop":
				return false;
			case "":
				break;
			default:
				out.println("Unknown verb " + words[0] + ": see the README");
		}
		return true;
	}

	private void command(String name, String[] args) {
		if (!commands.containsKey(name)) {
			out.println("Unknown command /" + name);
		} else if (!plugin.onCommand(player, new Command(name), name, args)) {
			player.sendMessage(String.valueOf(commands.get(name).get("usage")).replace("<command>", name));
		}
	}

	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	/** Unless a listener cancels it, the block is cleared: ice melts into water, as in the game. */
	private void breakBlock(Block block) {
		BlockEvent event = new BlockBreakEvent(block, player);
		pluginManager.callEvent(event);
		// Here, ice whose break is not cancelled always turns to water, silk touch or not; in the
		// game, silk-touched ice leaves none.
		if (!event.isCancelled()) block.setType(block.getType() == Material.ICE ? Material.WATER : Material.AIR);
		out.println(block);
	}

	/** The block is set before listeners hear of it; one item leaves the hand unless they cancel. */
	private void place(Block block) {
		ItemStack item = player.getItemInHand();
		if (item == null) {
			out.println("Nothing in hand to place");
			return;
		}
		Material before = block.getType();
		block.setType(item.getType());
		BlockEvent event = new BlockPlaceEvent(block, player);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			block.setType(before);
		} else {
			item.setAmount(item.getAmount() - 1);
			if (item.getAmount() == 0) player.setItemInHand(null);
		}
		out.println(block);
	}

	/** Starts the plug-in under ./plugins and reads the console from standard input. */
	public static void main(String[] args) throws Exception {
		new Server(new File("plugins"), System.out).console(new BufferedReader(new InputStreamReader(System.in)));
	}
}
