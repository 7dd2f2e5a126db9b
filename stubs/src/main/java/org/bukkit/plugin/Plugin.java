// Stand-in for the Bukkit API (no registry serves it): only the members the plug-ins reach.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}
