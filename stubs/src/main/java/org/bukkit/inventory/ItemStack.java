// Stand-in for the Bukkit API (no registry serves it): a stack of items with its enchantments and
// the meta kind that fits its material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private int amount;
	private final short durability;
	private Map<Enchantment, Integer> enchantments = new EnumMap<Enchantment, Integer>(Enchantment.class);
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(int id, int amount, short damage) {
		this(Material.getMaterial(id), amount, damage);
	}

	private ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
		this.meta = newMeta();
	}

	private ItemMeta newMeta() {
		return type == Material.POTION ? new PotionMeta() : type == Material.FIREWORK ? new FireworkMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return enchantments.containsKey(enchantment);
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		// Any level is stored here; Bukkit throws for a level or item the enchantment does not
		// allow.
		enchantments.put(enchantment, level);
	}

	/** A copy: changes reach the stack only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	/** Stores a copy; null clears the meta. */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? newMeta() : meta.clone();
		return true;
	}

	/** Same in all but amount, so the two stack together. */
	public boolean isSimilar(ItemStack other) {
		return other != null && other.type == type && other.durability == durability
				&& other.enchantments.equals(enchantments) && other.meta.toString().equals(meta.toString());
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack copy = (ItemStack) super.clone();
			copy.enchantments = new EnumMap<Enchantment, Integer>(enchantments);
			copy.meta = meta.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return type + " x" + amount + (enchantments.isEmpty() ? "" : " enchanted " + enchantments.keySet()) + meta;
	}
}
