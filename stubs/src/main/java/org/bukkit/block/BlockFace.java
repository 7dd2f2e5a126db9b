// Stand-in for the Bukkit API (no registry serves it): only the face the plug-ins use.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Bukkit declares further faces, such as NORTH and DOWN.
	 */
	UP(0, 1, 0);

	final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
