// Stand-in for the Bukkit API (no registry serves it): read access to a loaded configuration by
// dotted path, e.g. "Drops.Glass".
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<?, ?> root;

	FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	/** The default when the key is missing or holds something other than a boolean. */
	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	/** The default when the key is missing or holds something other than a string. */
	public String getString(String path, String def) {
		Object value = get(path);
		// A number gives the default here; Bukkit returns its toString.
		return value instanceof String ? (String) value : def;
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}
}
