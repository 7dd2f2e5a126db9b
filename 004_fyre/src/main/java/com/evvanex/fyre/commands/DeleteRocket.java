/*
 * Handles rocket delete: removes the rocket named at args[2] after checking the permission and
 * that the rocket exists.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.RocketHolder;

import org.bukkit.entity.Player;

public class DeleteRocket extends CCommand {
	private final RocketHolder rocketHolder;

	public DeleteRocket(RocketHolder rocketHolder){
		this.rocketHolder = rocketHolder;
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(! hasPermission(player, "custro.rocket.delete")){
			return false;
		}

		if(args.length >= 3){
			String name = args[2];

			// Unknown names only warn; the command still returns true.
			if(! rocketHolder.isRocket(name)){
				warn(player, name + " does not exist");
			}else{
				rocketHolder.deleteRocket(name);

				status(player, name + " has been deleted");
			}
		}else{
			usage(player, command, "rocket delete <name>");
		}

		return true;
	}
}
