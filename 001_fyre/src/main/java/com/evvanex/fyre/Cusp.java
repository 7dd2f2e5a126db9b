/*
 * Routes each /cp command from a player to a subcommand chosen by its first argument. The
 * subcommands are registered when the plugin is enabled. The handlers share the static logger and
 * use the static permission check here before acting on the held item.
 */
package com.evvanex.fyre;

import com.evvanex.fyre.command.AddEffect;
import com.evvanex.fyre.command.CCommand;
import com.evvanex.fyre.command.RemoveEffect;
import com.evvanex.fyre.command.SetName;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Cusp extends JavaPlugin {
	public static Logger logger;
	
	/**
	 * Keys are lowercase subcommand names, matched against the lowercased first argument, so /cp
	 * ADD reaches the same handler as /cp add.
	 */
	private Map<String, CCommand> commands;
	
	public void onEnable() {
		logger = this.getLogger();
		this.commands = new HashMap<String, CCommand>();
		
		this.commands.put("setname", new SetName());
		this.commands.put("add", new AddEffect());
		this.commands.put("remove", new RemoveEffect());
		
		logger.info("Enabled!");
	}
	
	public void onDisable() {
		logger.info("Disabled!");
	}
	
	public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
		if(!(sender instanceof Player)) return false;
		final Player player = (Player) sender;
		
		if(command.getName().equalsIgnoreCase("cp")) {
			if(args.length > 0) {
				final String arg = args[0].toLowerCase();
				
				// The handler's result is returned as is; the shown handlers return false only
				// when the permission check fails.
				if(this.commands.containsKey(arg)) return this.commands.get(arg).call(player, args, command.getName());
			}
			
			// Reached with no arguments or an unknown subcommand; true is returned afterwards.
			CCommand.usage(player, command.getName(), "<setname, add, remove>");
		}
	
		return true;
	}
	
	/**
	 * Operators pass regardless of their permissions; anyone else lacking the node is told so in
	 * red before false is returned.
	 */
	public static boolean hasPermission(Player player, String node) {
		if(!(player.hasPermission(node) || player.isOp())) {
			player.sendMessage(ChatColor.RED + "You don't have permission.");
			return false;
		}
		
		return true;
	}
}
