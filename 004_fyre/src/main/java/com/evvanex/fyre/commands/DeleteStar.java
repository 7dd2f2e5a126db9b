/*
 * Handles star delete: removes the star named at args[2] once the permission check passes and the
 * name is known to the store.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.StarHolder;

import org.bukkit.entity.Player;

public class DeleteStar extends CCommand {
	private final StarHolder starHolder;

	public DeleteStar(StarHolder starHolder){
		this.starHolder = starHolder;
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(! hasPermission(player, "custro.star.delete")){
			return false;
		}

		if(args.length >= 3){
			String name = args[2];

			// A missing name gives a warning instead of a usage message.
			if(! starHolder.isStar(name)){
				warn(player, name + " does not exist");
			}else{
				starHolder.deleteStar(name);

				status(player, name + " has been deleted");
			}
		}else{
			usage(player, command, "star delete <name>");
		}

		return true;
	}
}
