// Stand-in for the Bukkit API (no registry serves it): one block of the stand-in server's world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

public class Block {
	private final World world;
	private final int x, y, z;
	Material type = Material.AIR;
	/** The mob a spawner here spawns; a new spawner spawns pigs. */
	EntityType spawnedType = EntityType.PIG;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public void setType(Material type) {
		this.type = type;
		this.spawnedType = EntityType.PIG;
	}

	public void setTypeId(int id) {
		setType(Material.getMaterial(id));
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A snapshot: changes to it reach the block only through update(). */
	public BlockState getState() {
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : new BlockState(this);
	}

	@Override
	public String toString() {
		return type + " at " + getLocation() + (type == Material.MOB_SPAWNER ? " spawning " + spawnedType : "");
	}
}
