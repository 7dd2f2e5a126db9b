/*
 * Loads the plugin's settings from config.yml in the plugin data folder, first copying a bundled
 * default file there if none exists. Every setting is read once in the constructor into a field,
 * and the getters return those stored values. Edits to the file after construction are not seen
 * until a new Config is built. The persistence method name is matched case-insensitively and falls
 * back to LORE.
 */
package com.evvanex.fyre;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
	
	private final Logger logger;
	private final FileConfiguration config;
	private final File configFile;
	
	private boolean dropSoil;
	private boolean dropSnowSlab;
	private boolean dropSnowBlock;
	private boolean dropGlass;
	private boolean dropSpawners;
	private boolean dropIce;
	private boolean dropFire;
	private boolean dropSilverfishStone;
	
	private boolean iceCreatesWater;
	private boolean spawnersDropXP;
	private boolean persistSpawners;
	private PersistMethod persistMethod;
	
	enum PersistMethod {
		LORE, ITEM_NAME, BOTH;
		
		/**
		 * Uppercases the name and looks up the constant; any failure, including an unknown name or
		 * a null name, yields LORE. For example, "item_name" gives ITEM_NAME and "name" gives
		 * LORE.
		 */
		public static PersistMethod fromName(String name) {
			PersistMethod method;
			try {
				method = PersistMethod.valueOf(name.toUpperCase());
			} catch (Exception e) {
				method = LORE;
			}
			return method;
		}
	}

	public Config(JavaPlugin plugin) {
		// The folder is created first so that the FileOutputStream below has a directory to create
		// the file in.
		plugin.getDataFolder().mkdirs();
		logger = plugin.getLogger();
		configFile = new File(plugin.getDataFolder(), "config.yml");
		
		// Copy the bundled default config on first run
		if (!configFile.exists()) {
			// The relative resource name is resolved inside this class's package. The loop copies
			// it in 4096-byte chunks until read returns -1. An IOException is only logged, and
			// loading continues with whatever file exists.
			try (InputStream in = Config.class.getResourceAsStream("config.yml");
					OutputStream out = new FileOutputStream(configFile)) {
				byte[] buffer = new byte[4096];
				int bytesRead;
				while ((bytesRead = in.read(buffer)) != -1) {
					out.write(buffer, 0, bytesRead);
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Could not create config.yml", e);
			}
		}
		
		this.config = YamlConfiguration.loadConfiguration(configFile);
		
		// When a key is absent, its second argument is used. For example, with no Drops.Fire
		// entry, fire drops stay off while the other drop flags default to on.
		this.dropSoil = config.getBoolean("Drops.Soil", true);
		this.dropSnowSlab = config.getBoolean("Drops.SnowSlab", true);
		this.dropSnowBlock = config.getBoolean("Drops.SnowBlock", true);
		this.dropGlass = config.getBoolean("Drops.Glass", true);
		this.dropSpawners = config.getBoolean("Drops.Spawners", true);
		this.dropIce = config.getBoolean("Drops.Ice", true);
		this.dropFire = config.getBoolean("Drops.Fire", false);
		this.dropSilverfishStone = config.getBoolean("Drops.SilverfishStone", true);
		
		this.iceCreatesWater = config.getBoolean("Misc.IceCreatesWater", false);
		this.spawnersDropXP = config.getBoolean("Misc.SpawnersDropXP", false);
		this.persistSpawners = config.getBoolean("SpawnerPersistence.Persist", true);
		this.persistMethod = PersistMethod.fromName(config.getString("SpawnerPersistence.Method", "lore"));
	}
	
	public boolean dropSoil() {
		return dropSoil;
	}
	
	public boolean dropSnowSlabs() {
		return dropSnowSlab;
	}
	
	public boolean dropSnowBlock() {
		return dropSnowBlock;
	}
	
	public boolean dropGlass() {
		return dropGlass;
	}
	
	public boolean dropSpawners() {
		return dropSpawners;
	}
	
	public boolean dropIce() {
		return dropIce;
	}
	
	public boolean dropFire() {
		return dropFire;
	}
	
	public boolean dropSilverfishStone() {
		return dropSilverfishStone;
	}
	
	public boolean iceCreatesWater() {
		return iceCreatesWater;
	}
	
	public boolean spawnersDropXP() {
		return spawnersDropXP;
	}
	
	public boolean persistSpawners() {
		return persistSpawners;
	}
	
	public PersistMethod getPersistMethod() {
		return persistMethod;
	}
}
