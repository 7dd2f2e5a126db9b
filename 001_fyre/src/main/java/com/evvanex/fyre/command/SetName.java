/*
 * Renames whatever item the player holds to the remaining arguments joined by spaces, with &-codes
 * translated.
 */
package com.evvanex.fyre.command;

import com.evvanex.fyre.Cusp;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SetName extends CCommand{

	public boolean call(Player player, String[] args, String command) {
		if(Cusp.hasPermission(player, "cusp.setname")) {
			// At least one word after setname is needed.
			if(args.length > 1) {
				final ItemStack item = player.getItemInHand();
				
				if(item == null || item.getType() == Material.AIR) this.warn(player, "You aren't holding anything!");
				else {
					final String name = this.toString(args, 1);
					player.setItemInHand(this.setName(item, name));
					this.status(player, "The item in your hand has been renamed to " + name);
				}
			}
			else this.usage(player, command, "setname <name>");
		
			return true;
		}
		
		return false;
	}
	
	/**
	 * Changes the stack passed in and returns that same stack.
	 */
	private ItemStack setName(ItemStack stack, String name) {
		final ItemMeta meta = stack.getItemMeta();
		
		meta.setDisplayName(name);
		stack.setItemMeta(meta);
		
		return stack;
	}
	
	/**
	 * Joins from startIndex: setname &aMy Sword gives "&aMy Sword" once the last space is trimmed,
	 * then colorMessage translates the &a.
	 */
	private String toString(String[] array, int startIndex) {
		String result = "";
		
		for(int i = startIndex; i < array.length; i++) result += array[i] + " ";
		
		return CCommand.colorMessage(result.trim());
	}

}
