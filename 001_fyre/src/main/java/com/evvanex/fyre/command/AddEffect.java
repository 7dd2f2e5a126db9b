/*
 * Adds a custom potion effect to the item the player holds, after checking permission, argument
 * count and that the item's type id is 373.
 */
package com.evvanex.fyre.command;

import com.evvanex.fyre.Cusp;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AddEffect extends CCommand{
	public boolean call(Player player, String[] args, String command) {
		if(Cusp.hasPermission(player, "cusp.effects.add")) {
			if(args.length >= 3) {
				final ItemStack item = player.getItemInHand();
				
				if(item != null && item.getTypeId() == 373) {
					// The effect is looked up by alias first, then as a numeric effect id; a
					// non-numeric argument is passed to getById as -1.
					PotionEffectType effect = CCommand.getEffect(args[1]);
					
					if(effect == null) effect = PotionEffectType.getById(NumberUtils.toInt(args[1], -1));
					if(effect == null) this.warn(player, args[1] + " is not a valid potion effect.");
					else {
						// Level defaults to 1 when it can't be parsed and is stored as amplifier
						// level - 1: /cp add speed 2 30 gives amplifier 1 lasting 30 * 20 = 600
						// ticks.
						int level = NumberUtils.toInt(args[2], 1);
						int duration = 20;
						
						if(args.length >= 4) duration = NumberUtils.toInt(args[3], 1) * 20; //Duration is given in seconds; one second when it is left out or can't be parsed
						
						player.setItemInHand(this.addEffect(item, effect.createEffect(duration, level - 1)));
						this.status(player, this.toString(effect) + " " + level + " has been added to the held item.");
					}
				}
				else this.warn(player, "You aren't holding a potion!");
			}
			else this.usage(player, command, "add <effect> <level> [duration]");
			
			// True whenever permission passed, even after a warning or usage message.
			return true;
		}
		
		return false;
	}
	
	private ItemStack addEffect(ItemStack item, PotionEffect effect) {
		final PotionMeta meta = (PotionMeta) item.getItemMeta();
		// Passing true replaces any custom effect of the same type already on the item.
		meta.addCustomEffect(effect, true);
		item.setItemMeta(meta);
		
		return item;
	}
}
