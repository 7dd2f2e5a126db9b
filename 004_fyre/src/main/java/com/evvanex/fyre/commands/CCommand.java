/*
 * Base for every command handler: subclasses implement call and share colored chat helpers, a
 * permission check that also admits operators, and text utilities for color codes and array
 * display.
 */
package com.evvanex.fyre.commands;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public abstract class CCommand {
	public abstract boolean call(Player player, String[] args, String command);

	public void status(Player player, String message){
		player.sendMessage(ChatColor.GREEN + message);
	}

	public void warn(Player player, String message){
		player.sendMessage(ChatColor.BLUE + message);
	}

	public void error(Player player, String message){
		player.sendMessage(ChatColor.RED + message);
	}

	public static void usage(Player player, String command, String message){
		player.sendMessage("Usage: /" + command + " " + message);
	}

	public static String colorMessage(String message){
		final Pattern color_codes = Pattern.compile("&([0-9A-Fa-fK-Ok-oRr])");
		
		// The matcher is rebuilt after each replacement because message has changed; each pass
		// converts the first remaining code, e.g. &aHi&lThere becomes §aHi§lThere.
		for(Matcher find_colors = color_codes.matcher(message); find_colors.find(); find_colors = color_codes.matcher(message)){
			message = find_colors.replaceFirst('\u00a7' + find_colors.group(1));
		}

		return message;
	}

	public static boolean hasPermission(Player player, String node){
		// Operators pass even without the node; a denial already messages the player here, so
		// callers only need to return.
		if(! player.hasPermission(node) && ! player.isOp()){
			player.sendMessage(ChatColor.RED + "You don't have permission.");
			return false;
		}

		return true;
	}

	public static String toString(Object[] array){
		// Strips every square bracket, e.g. [a, b] becomes a, b.
		return Arrays.toString(array).replaceAll("[\\[\\]]", "");
	}
}
