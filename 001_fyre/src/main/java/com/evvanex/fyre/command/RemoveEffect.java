/*
 * Removes one named custom effect, or all of them, from the item the player holds, using the same
 * permission, argument and type id checks as adding. Removing everything needs a second permission
 * node on top of the first.
 */
package com.evvanex.fyre.command;

import com.evvanex.fyre.Cusp;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RemoveEffect extends CCommand{
	@SuppressWarnings("deprecation")
	public boolean call(Player player, String[] args, String command) {
		if(Cusp.hasPermission(player, "cusp.effects.remove")) {
			if(args.length >= 2) {
				final ItemStack item = player.getItemInHand();
				
				if(item != null && item.getTypeId() == 373) {
					// Checked before the effect lookup, so all is never read as an effect name.
					if(args[1].equalsIgnoreCase("all")) return this.removeAll(player, item);
					
					PotionEffectType effect = CCommand.getEffect(args[1]);
					
					if(effect == null) effect = PotionEffectType.getById(NumberUtils.toInt(args[1], -1));
					if(effect == null) this.warn(player, args[1] + " is not a valid potion effect.");
					else {
						final PotionMeta meta = (PotionMeta) item.getItemMeta();
						
						if(!meta.hasCustomEffects() || !meta.hasCustomEffect(effect)) {
							this.warn(player, "The held item does not contain " + this.toString(effect) + ".");
						}
						else {
							// The hand is emptied while the meta is edited and filled again with
							// the changed item below.
							player.setItemInHand(null);
							
							// When removeCustomEffect reports no change, a fresh meta from a new
							// stack of the same amount and durability gets the old display name
							// and every custom effect whose id differs from the one being removed.
							if(!meta.removeCustomEffect(effect)) {
								final PotionMeta newItemMeta = (PotionMeta) new ItemStack(373, item.getAmount(), item.getDurability()).getItemMeta();
								newItemMeta.setDisplayName(meta.getDisplayName());
								
								for(PotionEffect e : meta.getCustomEffects()) {
									if(e.getType().getId() == effect.getId()) continue;
									newItemMeta.addCustomEffect(e, true);
								}
								
								item.setItemMeta(newItemMeta);
							}
							else {
								item.setItemMeta(meta);
							}
							
							player.setItemInHand(item);
							this.status(player, this.toString(effect) + " has been removed from the held item.");
						}
					}
				}
				else this.warn(player, "You aren't holding a potion!");
			}
			else this.usage(player, command, "remove <effect, all>");
			
			return true;
		}
		
		return false;
	}
	
	@SuppressWarnings("deprecation")
	private boolean removeAll(Player player, ItemStack item) {
		if(Cusp.hasPermission(player, "cusp.effects.remove.all")) {
			final PotionMeta meta = (PotionMeta) item.getItemMeta();
			
			// The item is rewritten only when it has custom effects, yet the success message is
			// sent either way.
			if(meta.hasCustomEffects()) {
				meta.clearCustomEffects();
				item.setItemMeta(meta);
				player.setItemInHand(item);
				
			}
			
			this.status(player, "All effects have been removed from the held item.");
			
			return true;
		}
		else return false;
	}
}
