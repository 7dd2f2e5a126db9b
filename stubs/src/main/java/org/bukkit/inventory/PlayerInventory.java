// Stand-in for the Bukkit API (no registry serves it): the player's 36 slots, one of them in hand.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
	/**
	 * Every material stacks to 64 here; Bukkit uses the material's own limit, such as 1 for tools.
	 */
	private static final int MAX_STACK = 64;

	private final ItemStack[] contents = new ItemStack[36];
	private int heldSlot;

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot >= contents.length) throw new IllegalArgumentException("Slot must be 0 to " + (contents.length - 1));
		heldSlot = slot;
	}

	public ItemStack getItemInHand() {
		return contents[heldSlot];
	}

	public void setItemInHand(ItemStack item) {
		contents[heldSlot] = item;
	}

	/**
	 * Fills similar stacks up to 64 first, then empty slots. Returns what did not fit, keyed by the
	 * argument's index.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int slot = 0; slot < contents.length && amount > 0; slot++) {
					ItemStack stack = contents[slot];
					if (pass == 0 ? !items[i].isSimilar(stack) || stack.getAmount() >= MAX_STACK : stack != null) continue;
					if (stack == null) {
						stack = contents[slot] = items[i].clone();
						stack.setAmount(0);
					}
					int moved = Math.min(amount, MAX_STACK - stack.getAmount());
					stack.setAmount(stack.getAmount() + moved);
					amount -= moved;
				}
			}
			if (amount > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(amount);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}
}
