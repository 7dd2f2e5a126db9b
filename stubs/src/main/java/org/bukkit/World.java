// Stand-in for the Bukkit API (no registry serves it): the stand-in server's one world, its blocks
// (AIR until set) and the items dropped in it.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final PrintStream out;
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	/** Dropped items not yet picked up. */
	final List<ItemStack> drops = new ArrayList<ItemStack>();

	World(PrintStream out) {
		this.out = out;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	/**
	 * Here the drop returns nothing, unlike Bukkit, which returns the dropped Item.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
		out.println("Dropped " + item + " at " + location);
	}
}
