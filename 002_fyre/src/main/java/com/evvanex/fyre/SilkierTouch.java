/*
 * The plugin entry point. onLoad sets the shared static logger and builds the Config, so both
 * exist before onEnable registers the event listener with this plugin.
 */
package com.evvanex.fyre;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SilkierTouch extends JavaPlugin {
	
	public static Logger logger;
	public Config config;

	@Override
	public void onLoad() {
		logger = this.getLogger();
		this.config = new Config(this);
	}
	
	@Override
	public void onEnable() {
		try {
			// A metrics failure is only logged as a warning, and enabling still goes on to
			// register the listener.
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			logger.log(Level.WARNING, "Error occured while enabling Plugin Metrics", e);
		}
		getServer().getPluginManager().registerEvents(new STListener(this), this);
		logger.info("Enabled!");
	}
	
	@Override
	public void onDisable() {
		logger.info("Disabled!");
	}
	
	/**
	 * Grants access when the node is held, and otherwise falls back to operator status, so
	 * operators pass every check.
	 */
	public boolean hasPermission(Player player, String node) {
		if (player.hasPermission(node)) {
			return true;
		} else {
			return player.isOp();
		}
	}
}
