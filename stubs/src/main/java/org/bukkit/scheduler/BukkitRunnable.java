// Stand-in for the Bukkit API (no registry serves it): a task for the server's next tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTask(Plugin plugin) {
		// Nothing stops scheduling twice here; Bukkit throws if this task is already scheduled.
		plugin.getServer().runTask(this);
	}
}
