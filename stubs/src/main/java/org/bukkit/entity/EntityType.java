// Stand-in for the Bukkit API (no registry serves it): a few mobs with the game's names and ids.
package org.bukkit.entity;

public enum EntityType {
	SKELETON("Skeleton", 51), SPIDER("Spider", 52), ZOMBIE("Zombie", 54), CAVE_SPIDER("CaveSpider", 59),
	BLAZE("Blaze", 61), PIG("Pig", 90);

	private final String name;
	private final short id;

	EntityType(String name, int id) {
		this.name = name;
		this.id = (short) id;
	}

	public String getName() {
		return name;
	}

	public short getTypeId() {
		return id;
	}

	/** Matches the game's name in any case; null when none matches. */
	public static EntityType fromName(String name) {
		for (EntityType type : values()) {
			if (type.name.equalsIgnoreCase(name)) return type;
		}
		return null;
	}

	/** Null for an id that no mob here has. */
	public static EntityType fromId(int id) {
		for (EntityType type : values()) {
			if (type.id == id) return type;
		}
		return null;
	}
}
