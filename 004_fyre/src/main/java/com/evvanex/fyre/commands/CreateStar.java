/*
 * Handles star create: turns a color word or number, a shape word and up to two optional flag
 * words into a new star in the store, then reports the stored values back with readable names.
 */
package com.evvanex.fyre.commands;

import com.evvanex.fyre.data.Shape;
import com.evvanex.fyre.data.Star;
import com.evvanex.fyre.data.StarHolder;

import org.apache.commons.lang.WordUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;

public class CreateStar extends CCommand {
	private final StarHolder starHolder;

	public CreateStar(StarHolder starHolder){
		this.starHolder = starHolder;
	}

	@Override public boolean call(Player player, String[] args, String command){
		if(! hasPermission(player, "custro.star.create")){
			return false;
		}

		// Layout is star, create, name, color, shape, then optional words at args[5] and args[6].
		if(args.length >= 5){
			String name = args[2];

			if(starHolder.isStar(name)){
				warn(player, "There is already a star called " + name);
			}else{
				DyeColor color = getColor(args[3]);

				if(color == null){
					warn(player, args[3] + " is not a valid color");
					warn(player, "Valid Colors: black, red, green, brown, blue, purple, cyan, lightgray, gray, pink, lime, yellow, lightblue, magenta, orange, white");
				}else{
					Shape shape = Shape.fromName(args[4]);

					if(shape == null){
						warn(player, args[4] + " is not a valid shape");
						warn(player, "Valid Shapes: small, large, star, creeper, burst");
					}else{
						boolean flicker = false;
						boolean trail = false;

						// Flags may come in either order and any case; unrecognized words are
						// ignored, and a repeated flag just sets it once.
						if(args.length >= 6){
							if(args[5].equalsIgnoreCase("flicker")){
								flicker = true;
							}else if(args[5].equalsIgnoreCase("trail")){
								trail = true;
							}

							if(args.length >= 7){
								if(args[6].equalsIgnoreCase("flicker")){
									flicker = true;
								}else if(args[6].equalsIgnoreCase("trail")){
									trail = true;
								}
							}
						}

						Star star = starHolder.createStar(name, color, shape, flicker, trail);

						// The star keeps its color as an RGB int, so the dye name is recovered
						// from it, e.g. LIGHT_BLUE is shown as Light Blue.
						String colorString = DyeColor.getByFireworkColor(Color.fromRGB(star.color)).name().replace("_", " ");

						status(player, "Star " + star.name + " has been created!");
						status(player, "Color: " + WordUtils.capitalizeFully(colorString));
						status(player, "Shape: " + WordUtils.capitalize(Shape.fromId(star.shape).toString()));
						status(player, "Flicker: " + star.flicker);
						status(player, "Trail: " + star.trail);
					}
				}
			}
		}else{
			usage(player, command, "star create <name> <color> <shape> [flicker] [trail]");
		}

		return true;
	}

	/**
	 * Returns null for anything unrecognized; numbers 0 to 15 map by dye data, and numbers outside
	 * that range give null.
	 */
	public DyeColor getColor(final String s){
		DyeColor color = null;

		if(NumberUtils.isNumber(s)){
			int colorNum = NumberUtils.toInt(s, -1);

			if(colorNum >= 0 && colorNum <= 15){
				color = DyeColor.getByDyeData((byte)colorNum);
			}
		}else if(s.toLowerCase().matches("(light_?(blue|gray))|([a-z]{3,7})")){
			String lower = s.toLowerCase();

			if(lower.matches("light(blue|gray)")){
				lower = "light_" + lower.substring(5);
			}

			// An unknown word of matching length, such as zzz, makes valueOf throw, leaving color
			// null.
			try{
				color = DyeColor.valueOf(lower.toUpperCase());
			}catch(IllegalArgumentException e){
			}
		}

		return color;
	}
}
