// Stand-in for the Bukkit API (no registry serves it): a player's action on a block, which a
// handler may cancel.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract class BlockEvent {
	private final Block block;
	private final Player player;
	private boolean cancelled;

	BlockEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
