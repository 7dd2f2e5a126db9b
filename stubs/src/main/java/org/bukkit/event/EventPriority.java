// Stand-in for the Bukkit API (no registry serves it): the priorities the plug-ins use, in the
// order their handlers run.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Bukkit also has LOWEST, LOW and HIGH; handler sorting relies on this declaration order.
	 */
	NORMAL, HIGHEST, MONITOR
}
