/*
 * Plugin entry point linking two JSON-backed stores, stars and rockets, to a player-only command
 * tree. onLoad binds the stores to files in the data folder, onEnable builds the command table
 * over them, and onDisable calls save on both, so the stores must exist before either later step.
 */
package com.evvanex.fyre;

import com.evvanex.fyre.commands.CCommand;
import com.evvanex.fyre.commands.RocketCommand;
import com.evvanex.fyre.commands.StarCommand;
import com.evvanex.fyre.data.RocketHolder;
import com.evvanex.fyre.data.StarHolder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CustRo extends JavaPlugin {
	/**
	 * Set in onLoad; until then it is null.
	 */
	public static Logger logger;

	private StarHolder starHolder;
	private RocketHolder rocketHolder;
	private Map<String, CCommand> commands;

	@Override public void onLoad(){
		logger = getLogger();
		getDataFolder().mkdirs();

		starHolder = new StarHolder(new File(getDataFolder(), "stars.json"));
		rocketHolder = new RocketHolder(new File(getDataFolder(), "rockets.json"));
	}

	@Override public void onEnable(){
		// A metrics failure is only logged, so the command setup below still runs.
		try{
			Metrics metrics = new Metrics(this);
			metrics.start();
		}catch(IOException e){
			logger.log(Level.WARNING, "Error occured while enabling Plugin Metrics", e);
		}

		commands = new HashMap<String, CCommand>();
		commands.put("star", new StarCommand(starHolder));
		commands.put("rocket", new RocketCommand(rocketHolder, starHolder));

		logger.info("Enabled!");
	}

	@Override public void onDisable(){
		starHolder.save();
		rocketHolder.save();

		logger.info("Disabled!");
	}

	/**
	 * Returning false for non-players makes Bukkit show the configured usage. The first argument
	 * picks the handler in any case, e.g. ROCKET selects rocket, and the whole array goes on, so
	 * handlers read their own word at args[1].
	 */
	@Override public boolean onCommand(CommandSender cs, Command command, String label, String[] args){
		if(! (cs instanceof Player)){
			return false;
		}

		Player player = (Player)cs;

		if(args.length > 0){
			String arg = args[0].toLowerCase();

			if(commands.containsKey(arg)){
				return commands.get(arg).call(player, args, command.getName());
			}
		}

		CCommand.usage(player, command.getName(), "<rocket, star>");
		return true;
	}
}
