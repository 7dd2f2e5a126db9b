// Stand-in for the plug-in statistics service, which can't be reached here: it sends nothing.
package com.evvanex.fyre;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {
	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
	}
}
