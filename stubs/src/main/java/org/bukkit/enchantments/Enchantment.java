// Stand-in for the Bukkit API (no registry serves it): only the enchantment the plug-ins use.
package org.bukkit.enchantments;

public enum Enchantment {
	SILK_TOUCH
}
