/*
 * Loads the plugin's settings from config.yml in the plugin's data folder, first copying a bundled
 * config.yml there when none exists, so an existing file is never overwritten. Each setting is
 * read once in the constructor into a field with a built-in default, and the getters return those
 * cached values. Editing the file later has no effect until a new Config is built.
 */
package com.evvanex.fyre;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
	private final JavaPlugin plugin;
	private final Logger logger;
	private final FileConfiguration config;
	
	private final File configFile;
	
	private boolean
		DROP_SOIL,
		DROP_SNOW_SLAB,
		DROP_SNOW_BLOCK,
		DROP_GLASS,
		DROP_SPAWNERS,
		DROP_ICE,
		DROP_FIRE,
		DROP_SILVERFISH_STONE;
	
	private boolean ICE_CREATES_WATER;
	
	private boolean PERSIST_SPAWNERS;
	private PersistMethod PERSIST_METHOD;
	
	/**
	 * Picks how spawner persistence is recorded; LORE is the fallback whenever the configured name
	 * cannot be matched.
	 */
	enum PersistMethod {
		LORE, ITEM_NAME, BOTH;
		
		/**
		 * Upper-cases the name so "lore" or "Both" match the constants; an unknown name, or a null
		 * name whose toUpperCase throws, is caught and yields LORE.
		 */
		public static PersistMethod fromName(String name) {
			PersistMethod method;
			
			try {
				method = PersistMethod.valueOf(name.toUpperCase());
			} catch (Exception ex) {
				method = LORE;
			}
			
			return method;
		}
	}
	
	public Config(JavaPlugin plugin) {
		this.plugin = plugin;
		
		// Creating the data folder first lets the FileOutputStream below create config.yml inside
		// it.
		this.plugin.getDataFolder().mkdirs();
		logger = this.plugin.getLogger();
		
		configFile = new File(this.plugin.getDataFolder(), "config.yml");
		if(!configFile.exists()) {
			// The resource name is relative, so it is looked up beside this class's package in the
			// jar.
			try (InputStream in = Config.class.getResourceAsStream("config.yml");
					OutputStream out = new FileOutputStream(configFile)) {
				
				byte[] buffer = new byte[4096];
				int bytesRead;
				// Copies in 4096-byte chunks until read returns -1 at end of stream.
				while((bytesRead = in.read(buffer)) != -1)
					out.write(buffer, 0, bytesRead);
			} catch (IOException e) {
				// Construction continues after the error, so every setting below falls back to its
				// default.
				logger.severe("Could not create config.yml!");
			}
		}
		
		config = YamlConfiguration.loadConfiguration(configFile);
		
		// Every Drops key defaults to true except Fire, which defaults to false.
		DROP_SOIL = config.getBoolean("Drops.Soil", true);
		DROP_SNOW_SLAB = config.getBoolean("Drops.SnowSlab", true);
		DROP_SNOW_BLOCK = config.getBoolean("Drops.SnowBlock", true);
		DROP_GLASS = config.getBoolean("Drops.Glass", true);
		DROP_SPAWNERS = config.getBoolean("Drops.Spawners", true);
		DROP_ICE = config.getBoolean("Drops.Ice", true);
		DROP_FIRE = config.getBoolean("Drops.Fire", false);
		DROP_SILVERFISH_STONE = config.getBoolean("Drops.SilverfishStone", true);
		
		ICE_CREATES_WATER = config.getBoolean("IceCreatesWater", false);
		
		PERSIST_SPAWNERS = config.getBoolean("SpawnerPersistence.Persist", true);
		// A missing method key becomes "lore", which fromName maps to LORE.
		PERSIST_METHOD = PersistMethod.fromName(config.getString("SpawnerPersistence.Method", "lore"));
	}
	
	public boolean dropSoil() {
		return DROP_SOIL;
	}
	
	public boolean dropSnowSlabs() {
		return DROP_SNOW_SLAB;
	}
	
	public boolean dropSnowBlock() {
		return DROP_SNOW_BLOCK;
	}
	
	public boolean dropGlass() {
		return DROP_GLASS;
	}
	
	public boolean dropSpawners() {
		return DROP_SPAWNERS;
	}
	
	public boolean dropIce() {
		return DROP_ICE;
	}
	
	public boolean dropFire() {
		return DROP_FIRE;
	}
	
	public boolean dropSilverfishStone() {
		return DROP_SILVERFISH_STONE;
	}

	public boolean iceCreatesWater() {
		return ICE_CREATES_WATER;
	}
	
	public boolean persistSpawners() {
		return PERSIST_SPAWNERS;
	}
	
	public PersistMethod getPersistMethod() {
		return PERSIST_METHOD;
	}
}
