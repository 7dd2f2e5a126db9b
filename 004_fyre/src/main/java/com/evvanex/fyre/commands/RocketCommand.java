/*
 * Second-level dispatcher for rocket: picks summon, create, delete or list by args[1] in any case,
 * and hands the unchanged array on.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.RocketHolder;
import com.evvanex.fyre.data.StarHolder;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class RocketCommand extends CCommand {
	private Map<String, CCommand> commands;

	/**
	 * All four handlers share the one rocket store; only create also gets the star store, to look
	 * up stars.
	 */
	public RocketCommand(RocketHolder rocketHolder, StarHolder starHolder){
		commands = new HashMap<String, CCommand>();
		commands.put("summon", new SummonRocket(rocketHolder));
		commands.put("create", new CreateRocket(rocketHolder, starHolder));
		commands.put("delete", new DeleteRocket(rocketHolder));
		commands.put("list", new ListRockets(rocketHolder));
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(args.length > 1){
			String arg = args[1].toLowerCase();

			if(commands.containsKey(arg)){
				return commands.get(arg).call(player, args, command);
			}
		}

		// Missing or unknown sub-words fall through to here and still return true.
		usage(player, command, "rocket <summon, create, delete, list>");
		return true;
	}
}
