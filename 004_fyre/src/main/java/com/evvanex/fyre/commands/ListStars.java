/*
 * Handles star list: sends the star store's listing to the player in green, ignoring any arguments
 * past list.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.StarHolder;

import org.bukkit.entity.Player;

public class ListStars extends CCommand {
	private final StarHolder starHolder;

	public ListStars(StarHolder starHolder){
		this.starHolder = starHolder;
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(! hasPermission(player, "custro.star.list")){
			return false;
		}

		status(player, starHolder.listStars());

		return true;
	}
}
