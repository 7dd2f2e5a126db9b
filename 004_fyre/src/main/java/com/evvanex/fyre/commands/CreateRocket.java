/*
 * Handles rocket create: validates the name, power and star list from the argument array, then
 * asks the rocket store to build the rocket and echoes its details back.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.Rocket;
import com.evvanex.fyre.data.RocketHolder;
import com.evvanex.fyre.data.Star;
import com.evvanex.fyre.data.StarHolder;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.entity.Player;

public class CreateRocket extends CCommand {
	private final RocketHolder rocketHolder;
	private final StarHolder starHolder;

	public CreateRocket(RocketHolder rocketHolder, StarHolder starHolder){
		this.rocketHolder = rocketHolder;
		this.starHolder = starHolder;
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(! hasPermission(player, "custro.rocket.create")){
			return false;
		}

		// Needs rocket, create, name, power and at least one star, e.g. rocket create big 2 red
		// blue.
		if(args.length >= 5){
			String name = args[2];

			if(rocketHolder.isRocket(name)){
				warn(player, "There is already a rocket called " + name);
			}else{
				// toInt yields -1 when parsing fails, so 2.5 passes isNumber yet is still rejected
				// by the range check.
				int power = NumberUtils.toInt(args[3], -1);

				if(! NumberUtils.isNumber(args[3]) || power < 1 || power > 3){
					warn(player, args[3] + " is not a valid power.");
					warn(player, "Power must be a number 1, 2, or 3.");
				}else{
					String[] starNames = (String[])ArrayUtils.subarray(args, 4, args.length);
					Star[] stars = new Star[starNames.length];

					boolean failed = false;

					// Checks every name instead of stopping at the first miss, so the player sees
					// all unknown stars in one reply.
					for(int i = 0; i < starNames.length; i ++){
						if(starHolder.isStar(starNames[i])){
							stars[i] = starHolder.getStar(starNames[i]);
						}else{
							warn(player, "The star " + starNames[i] + " does not exist.");
							failed = true;
						}
					}

					// The rocket is created only when every star resolved, so stars never holds a
					// null entry here.
					if(! failed){
						Rocket rocket = rocketHolder.createRocket(name, power, stars);

						status(player, "Rocket " + rocket.name + " has been created!");
						status(player, "Power: " + rocket.power);
						status(player, "Stars: " + toString(rocket.effects));
					}
				}
			}
		}else{
			usage(player, command, "rocket create <name> <power> <star1> [star2] [star3] [...]");
		}

		return true;
	}
}
