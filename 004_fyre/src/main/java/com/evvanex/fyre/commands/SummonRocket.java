/*
 * Handles rocket summon: looks up a rocket, builds item stacks for the requested amount and adds
 * them to the player's inventory, reporting how many actually fit.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.Rocket;
import com.evvanex.fyre.data.RocketHolder;

import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SummonRocket extends CCommand {
	private final RocketHolder rocketHolder;

	public SummonRocket(RocketHolder rocketHolder){
		this.rocketHolder = rocketHolder;
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(! hasPermission(player, "custro.rocket.summon")){
			return false;
		}

		if(args.length >= 3){
			Rocket rocket = rocketHolder.getRocket(args[2]);

			if(rocket == null){
				warn(player, "The rocket " + args[2] + " does not exist.");
			}else{
				int amount = 1;

				if(args.length >= 4){
					// toInt gives 0 on a bad parse, so abc warns twice, first as not a number and
					// then as below 1; 2.5 passes isNumber but still becomes 0.
					amount = NumberUtils.toInt(args[3]);

					if(! NumberUtils.isNumber(args[3])){
						warn(player, "Invalid input for amount. " + args[3] + " is not a number.");
					}
				}

				if(amount < 1){
					warn(player, "Invalid input for amount. You must enter a number greater than 0.");
				}else{
					// Caps the request at a full inventory of 64-item stacks, e.g. a 36-slot
					// inventory caps it at 2304.
					amount = Math.min(amount, player.getInventory().getSize() * 64);

					Map<Integer, ItemStack> result = player.getInventory().addItem(makeStacks(rocket, amount));
					// addItem returns what did not fit, so received counts only the items actually
					// placed.
					int received = amount - countLeftovers(result);

					if(received == 0){
						warn(player, "Your inventory is full!");
					}else{
						String message = "You have summoned " + rocket.name + ".";

						if(received > 1){
							message += " (" + received + ")";
						}

						status(player, message);
					}
				}
			}
		}else{
			usage(player, command, "rocket summon <name> [amount]");
		}

		return true;
	}

	/**
	 * Peels off full stacks of 64, then one remainder, e.g. 150 gives 64, 64, 22; exactly 64
	 * reaches the amount 0 step and adds nothing more.
	 */
	private static ItemStack[] makeStacks(Rocket rocket, int amount, ItemStack... stacks){
		if(amount == 0){
			return stacks;
		}else if(amount < 64){
			return makeStacks(rocket, 0, (ItemStack[])ArrayUtils.add(stacks, rocket.summon(amount)));
		}else{
			return makeStacks(rocket, amount - 64, (ItemStack[])ArrayUtils.add(stacks, rocket.summon(64)));
		}
	}

	// Counts the amount of items that couldn't fit.
	private static int countLeftovers(Map<Integer, ItemStack> resultMap){
		int total = 0;

		for(ItemStack stack : resultMap.values()){
			total += stack.getAmount();
		}

		return total;
	}
}
