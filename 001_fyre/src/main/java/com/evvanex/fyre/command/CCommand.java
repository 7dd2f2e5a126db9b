/*
 * Base class for the /cp subcommands, holding the colored chat helpers, the usage line, the &-code
 * translation and a name-to-effect lookup they share. Each subclass implements call and reads its
 * own arguments from index 1 on, since index 0 holds the subcommand name. The alias table is
 * filled once in a static initializer and only read afterwards.
 */
package com.evvanex.fyre.command;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public abstract class CCommand {
	/**
	 * The shown implementations receive the full argument array and the command name for usage
	 * messages, and return false when the player lacks permission.
	 */
	public abstract boolean call(Player player, String[] args, String command);
	
	public void status(Player player, String message) {
		player.sendMessage(ChatColor.GREEN + message);
	}
	
	public void warn(Player player, String message) {
		player.sendMessage(ChatColor.BLUE + message);
	}
	
	public void error(Player player, String message) {
		player.sendMessage(ChatColor.DARK_RED + message);
	}
	
	/**
	 * Turns the type's upper-case name into words: FAST_DIGGING becomes Fast Digging.
	 */
	public String toString(PotionEffectType effect) {
		return WordUtils.capitalizeFully(effect.getName().replace("_", " "));
	}
	
	/**
	 * Static so the plugin class can call it without a handler; usage(p, "cp", "remove <effect,
	 * all>") sends Usage: /cp remove <effect, all>.
	 */
	public static void usage(Player player, String command, String message) {
		player.sendMessage("Usage: /" + command + " " + message);
	}
	
	public static String colorMessage(String msg) {
        // Matches an ampersand followed by a hex digit or one of K to O or R, in either case.
        Pattern color_codes = Pattern.compile("&([0-9A-Fa-fK-Ok-oRr])");
        Matcher find_colors = color_codes.matcher(msg);
        while(find_colors.find()) {
            // replaceFirst returns a new string, so the matcher is rebuilt on it each pass; "&aHi
            // &lX" takes two passes, while "&zX" is left unchanged.
            msg = find_colors.replaceFirst("\247" + find_colors.group(1));
            find_colors = color_codes.matcher(msg);
        }

        return msg;
    }
	
	//Effect stuff
	private static Map<String, PotionEffectType> effectMap = new HashMap<String, PotionEffectType>();
	
	/**
	 * Lowercases the input so lookups ignore case; unknown names give null, which the callers then
	 * retry as a numeric id.
	 */
	public static PotionEffectType getEffect(String name) {
		return effectMap.get(name.toLowerCase());
	}
	
	static {
		effectMap.put("speed", PotionEffectType.SPEED);
		
		effectMap.put("slow", PotionEffectType.SLOW);
		effectMap.put("slowness", PotionEffectType.SLOW);
		
		effectMap.put("haste", PotionEffectType.FAST_DIGGING);
		effectMap.put("dig_speed", PotionEffectType.FAST_DIGGING);
		effectMap.put("fast_digging", PotionEffectType.FAST_DIGGING);
		
		effectMap.put("mining_fatigue", PotionEffectType.SLOW_DIGGING);
		effectMap.put("slow_digging", PotionEffectType.SLOW_DIGGING);
		
		effectMap.put("strength", PotionEffectType.INCREASE_DAMAGE);
		effectMap.put("increase_damage", PotionEffectType.INCREASE_DAMAGE);
		
		effectMap.put("instant_heal", PotionEffectType.HEAL);
		effectMap.put("instant_health", PotionEffectType.HEAL);
		effectMap.put("heal", PotionEffectType.HEAL);
		effectMap.put("health", PotionEffectType.HEAL);
		effectMap.put("healing", PotionEffectType.HEAL);
		
		effectMap.put("harm", PotionEffectType.HARM);
		effectMap.put("damage", PotionEffectType.HARM);
		effectMap.put("instant_damage", PotionEffectType.HARM);
		
		effectMap.put("jump_boost", PotionEffectType.JUMP);
		effectMap.put("jump", PotionEffectType.JUMP);
		
		effectMap.put("nausea", PotionEffectType.CONFUSION);
		effectMap.put("confusion", PotionEffectType.CONFUSION);
		
		effectMap.put("regen", PotionEffectType.REGENERATION);
		effectMap.put("regeneration", PotionEffectType.REGENERATION);
		
		effectMap.put("armor", PotionEffectType.DAMAGE_RESISTANCE);
		effectMap.put("damage_resist", PotionEffectType.DAMAGE_RESISTANCE);
		effectMap.put("damage_resistance", PotionEffectType.DAMAGE_RESISTANCE);
		effectMap.put("resistance", PotionEffectType.DAMAGE_RESISTANCE);
		
		effectMap.put("fire_resistance", PotionEffectType.FIRE_RESISTANCE);
		effectMap.put("fire_resist", PotionEffectType.FIRE_RESISTANCE);
		effectMap.put("fire", PotionEffectType.FIRE_RESISTANCE);
		
		effectMap.put("water_breathing", PotionEffectType.WATER_BREATHING);
		effectMap.put("breathing", PotionEffectType.WATER_BREATHING);
		
		effectMap.put("invisible", PotionEffectType.INVISIBILITY);
		effectMap.put("invis", PotionEffectType.INVISIBILITY);
		effectMap.put("invisibility", PotionEffectType.INVISIBILITY);
		
		effectMap.put("blind", PotionEffectType.BLINDNESS);
		effectMap.put("blindness", PotionEffectType.BLINDNESS);
		
		effectMap.put("night_vision", PotionEffectType.NIGHT_VISION);
		effectMap.put("vision", PotionEffectType.NIGHT_VISION);
		
		effectMap.put("hunger", PotionEffectType.HUNGER);
		
		effectMap.put("weak", PotionEffectType.WEAKNESS);
		effectMap.put("weaken", PotionEffectType.WEAKNESS);
		effectMap.put("weakness", PotionEffectType.WEAKNESS);
		
		effectMap.put("poison", PotionEffectType.POISON);
		
		effectMap.put("wither", PotionEffectType.WITHER);
	}
}
