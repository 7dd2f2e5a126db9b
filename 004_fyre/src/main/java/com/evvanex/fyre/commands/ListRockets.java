/*
 * Handles rocket list: after the permission check, sends the store's rocket listing as one green
 * status line; extra arguments are ignored.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.RocketHolder;

import org.bukkit.entity.Player;

public class ListRockets extends CCommand {
	private final RocketHolder rocketHolder;

	public ListRockets(RocketHolder rocketHolder){
		this.rocketHolder = rocketHolder;
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(! hasPermission(player, "custro.rocket.list")){
			return false;
		}

		status(player, rocketHolder.listRockets());

		return true;
	}
}
