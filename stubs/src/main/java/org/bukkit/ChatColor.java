// Stand-in for the Bukkit API (no registry serves it): only the members the plug-ins call.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), BLUE('9'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The section sign and the colour's code, as the game's chat reads it. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
