/*
 * Second-level dispatcher for star: chooses create, delete or list from args[1] in any case and
 * passes the full argument array to it.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.StarHolder;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class StarCommand extends CCommand {
	private Map<String, CCommand> commands;

	public StarCommand(StarHolder starHolder){
		commands = new HashMap<String, CCommand>();
		commands.put("create", new CreateStar(starHolder));
		commands.put("delete", new DeleteStar(starHolder));
		commands.put("list", new ListStars(starHolder));
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(args.length > 1){
			String arg = args[1].toLowerCase();

			if(commands.containsKey(arg)){
				return commands.get(arg).call(player, args, command);
			}
		}

		// Reached when args[1] is absent or unknown; returning true means only this usage line is
		// shown.
		usage(player, command, "star <create, delete, list>");
		return true;
	}
}
