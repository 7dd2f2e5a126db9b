// Stand-in for the Bukkit API (no registry serves it): only the materials the plug-ins and the
// stand-in server's console use, with the game's numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), WATER(9), GLASS(20), FIRE(51), MOB_SPAWNER(52), SOIL(60), SNOW(78), ICE(79), SNOW_BLOCK(80),
	MONSTER_EGGS(97), DIAMOND_PICKAXE(278), POTION(373), FIREWORK(401);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** Null for an id that no material here has. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
