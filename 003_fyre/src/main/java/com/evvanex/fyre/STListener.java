/*
 * Makes Silk Touch tools drop certain blocks and keeps a mob spawner's creature type on its item.
 * On break, each listed block drops itself when its config flag is on or the player has the
 * matching permission. When spawners are persisted, the creature name is written into the item's
 * lore, its display name, or both, depending on the persist method. On place, the name is read
 * back from the held item and passed to a task that runs on the next server tick and sets the new
 * spawner's type.
 */
package com.evvanex.fyre;

import java.util.Arrays;

import com.evvanex.fyre.Config.PersistMethod;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class STListener implements Listener
{
	private final SilkierTouch plugin;

	public STListener(SilkierTouch plugin)
	{
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onBlockPlace(BlockPlaceEvent event)
	{
		if(event.getBlock().getType() != Material.MOB_SPAWNER)
		{
			return;
		}
		ItemMeta meta = event.getPlayer().getItemInHand().getItemMeta();
		PersistMethod method = plugin.config.getPersistMethod();
		EntityType type = null;
		// Read order depends on the method: LORE checks only the lore, BOTH checks the lore and
		// then the display name, and any other method checks the display name first with the lore
		// as fallback.
		if(method == PersistMethod.LORE || method == PersistMethod.BOTH)
		{
			if(meta.hasLore())
			{
				type = EntityType.fromName(meta.getLore().get(0));
			}
			if(type == null && method == PersistMethod.BOTH)
			{
				if(meta.hasDisplayName())
				{
					// Only the first word is used, which matches the name written by
					// defineSpawner; for example, "Zombie Spawner" splits to "Zombie".
					type = EntityType.fromName(meta.getDisplayName().split(" ")[0]);
				}
			}
		}
		else
		{
			if(meta.hasDisplayName())
			{
				type = EntityType.fromName(meta.getDisplayName().split(" ")[0]);
			}
			if(type == null)
			{
				if(meta.hasLore())
				{
					type = EntityType.fromName(meta.getLore().get(0));
				}
			}
		}
		// A missing or unrecognised name leaves the placed spawner unchanged.
		if(type == null)
		{
			return;
		}
		// The type id is narrowed to a short here and turned back into a type with fromId inside
		// the task.
		new SetCreatureTask((short) type.getTypeId(), event.getBlock()).runTask(this.plugin);
	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent event)
	{
		Player player = event.getPlayer();
		Block block = event.getBlock();

		//Do not drop items if the tool used is not Silk Touch enchanted
		if(player.getItemInHand() == null || !player.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH))
		{
			return;
		}

		//Fire above the broken block has its own check
		boolean isFire = block.getRelative(BlockFace.UP).getTypeId() == 51;
		// This runs before the switch, so fire above the block drops no matter what block was
		// broken; the block above is matched by raw type id.
		if(isFire && (this.plugin.hasPermission(player, "SilkierTouch.fire") || this.plugin.config.dropFire()))
		{
			player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.FIRE));
		}

		switch(block.getType())
		{
			case ICE:
				if(this.plugin.config.dropIce() || this.plugin.hasPermission(player, "SilkierTouch.ice"))
				{
					player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.ICE));
					// With water creation off, the break is cancelled and the block is cleared by
					// hand, so only the dropped item results.
					if(!this.plugin.config.iceCreatesWater())
					{
						event.setCancelled(true);
						event.getBlock().setType(Material.AIR);
					}
				}
				break;
			case GLASS:
				if(this.plugin.config.dropGlass() || this.plugin.hasPermission(player, "SilkierTouch.glass"))
				{
					player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.GLASS));
				}
				break;
			case SOIL:
				if(this.plugin.config.dropSoil() || this.plugin.hasPermission(player, "SilkierTouch.soil"))
				{
					// The break is cancelled and the block cleared to id 0 before dropping, so the
					// normal break does not also run.
					event.setCancelled(true);
					event.getBlock().setTypeId(0);
					player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(Material.SOIL));
				}
				break;
			case SNOW_BLOCK:
				if(this.plugin.config.dropSnowBlock() || this.plugin.hasPermission(player, "SilkierTouch.snowblock"))
				{
					player.getWorld().dropItemNaturally(block.getLocation(),new ItemStack(Material.SNOW_BLOCK));
				}
				break;
			case MOB_SPAWNER:
				if(this.plugin.config.dropSpawners() || this.plugin.hasPermission(player, "SilkierTouch.spawners"))
				{
					// If persisting is off, spawners drop as plain items, and placing one never
					// changes its type.
					if(this.plugin.config.persistSpawners())
					{
						this.defineSpawner((CreatureSpawner) block.getState(), event);
					}
					else
					{
						player.getWorld().dropItemNaturally(block.getLocation(),  new ItemStack(Material.MOB_SPAWNER));
					}
				}
				break;
			case SNOW:
				if(this.plugin.config.dropSnowSlabs() || this.plugin.hasPermission(player, "SilkierTouch.snowslab"))
				{
					player.getWorld().dropItemNaturally(block.getLocation(),new ItemStack(Material.SNOW));
				}
				break;
			case MONSTER_EGGS:
				if(this.plugin.config.dropSilverfishStone() || this.plugin.hasPermission(player, "SilkierTouch.silverfishstone"))
				{
					event.setCancelled(true);
					event.getBlock().setTypeId(0);
					player.getWorld().dropItemNaturally(block.getLocation(),new ItemStack(Material.MONSTER_EGGS));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Drops a spawner item carrying the mob name. A "Pig" spawner returns early as a plain item
	 * with no name stored. Every other type gets its name in the lore, the display name "<name>
	 * Spawner", or both, for onBlockPlace to read back.
	 */
	private void defineSpawner(CreatureSpawner spawner, BlockBreakEvent event)
	{
		String mobId = spawner.getSpawnedType().getName();
		ItemStack item = new ItemStack(Material.MOB_SPAWNER);
		if(mobId.equals("Pig"))
		{
			event.getPlayer().getWorld().dropItemNaturally(event.getBlock().getLocation(), item);
			return;
		}
		ItemMeta meta = item.getItemMeta();
		PersistMethod method = this.plugin.config.getPersistMethod();
		if(method == PersistMethod.LORE || method == PersistMethod.BOTH)
		{
			meta.setLore(Arrays.asList(mobId));
		}
		if(method == PersistMethod.ITEM_NAME || method == PersistMethod.BOTH)
		{
			meta.setDisplayName(mobId + " Spawner");
		}
		item.setItemMeta(meta);
		event.getPlayer().getWorld().dropItemNaturally(event.getBlock().getLocation(), item);
	}

	/**
	 * Sets the stored creature type on a placed spawner. It throws if the block is no longer a
	 * spawner or the id maps to no type, and it calls update() because changes to a BlockState
	 * snapshot only reach the world block through it.
	 */
	class SetCreatureTask extends BukkitRunnable
	{
		private final short entityID;
		private final Block block;

		public SetCreatureTask(short entityID, Block block)
		{
			this.entityID = entityID;
			this.block = block;
		}

		@Override
		public void run()
		{
			BlockState state = this.block.getState();
			if(!(state instanceof CreatureSpawner))
			{
				throw new IllegalArgumentException("setSpawnerEntityID called on non-spawner block: " + block);
			}

			CreatureSpawner spawner = (CreatureSpawner) state;
			EntityType type = EntityType.fromId(entityID);
			if(type == null)
			{
				throw new IllegalArgumentException("Failed to find creature type for " + this.entityID);
			}
			spawner.setSpawnedType(type);
			state.update();
		}
	}
}
