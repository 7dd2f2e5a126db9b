// Stand-in for the Bukkit API (no registry serves it): a snapshot of a spawner block.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
	private EntityType spawnedType;

	CreatureSpawner(Block block) {
		super(block);
		this.spawnedType = block.spawnedType;
	}

	public EntityType getSpawnedType() {
		return spawnedType;
	}

	public void setSpawnedType(EntityType type) {
		this.spawnedType = type;
	}

	@Override
	public boolean update() {
		super.update();
		block.spawnedType = spawnedType;
		return true;
	}
}
