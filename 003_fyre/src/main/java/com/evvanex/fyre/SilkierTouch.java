/*
 * Plugin entry point that builds Config in onLoad, before onEnable registers the listener that
 * receives this plugin.
 */
package com.evvanex.fyre;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SilkierTouch extends JavaPlugin {
	public static Logger logger;
	public Config config;
	
	@Override
	public void onLoad() {
		logger = getLogger();
		config = new Config(this);
	}
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new STListener(this), this);
		logger.info("Enabled!");
	}
	
	@Override
	public void onDisable() { logger.info("Disabled!"); }
	
	/**
	 * Operators pass even without the permission node.
	 */
	public boolean hasPermission(Player player, String node) {
		if(player.hasPermission(node)) return true;
		else return player.isOp();
	}
}
