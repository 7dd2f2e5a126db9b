// Stand-in for the Bukkit API (no registry serves it): a snapshot of a block.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
	final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.type;
	}

	/** Writes the snapshot back to its block. */
	public boolean update() {
		// Always writes and returns true here; Bukkit returns false when the block's type changed
		// since the snapshot.
		block.type = type;
		return true;
	}
}
