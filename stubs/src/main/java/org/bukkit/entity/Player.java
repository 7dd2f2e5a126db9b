// Stand-in for the Bukkit API (no registry serves it): the stand-in server's one player, whose
// messages are printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final World world;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(World world, PrintStream out) {
		this.world = world;
		this.out = out;
	}

	/** No permission is granted to anyone but an op, as the server's default is. */
	public boolean hasPermission(String node) {
		// The node is ignored here, while Bukkit checks it against granted and default
		// permissions.
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	/** Null for an empty hand. */
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}
}
