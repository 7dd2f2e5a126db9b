// Stand-in for the Bukkit API (no registry serves it): a configuration read from YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<?, ?> root) {
		super(root);
	}

	/** A file that is missing or not YAML gives an empty configuration, and the reason is printed. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader in = new FileReader(file)) {
			Object root = new Yaml().load(in);
			return new YamlConfiguration(root instanceof Map ? (Map<?, ?>) root : Collections.emptyMap());
		} catch (IOException | YAMLException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration(Collections.emptyMap());
		}
	}
}
