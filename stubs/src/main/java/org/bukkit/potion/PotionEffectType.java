// Stand-in for the Bukkit API (no registry serves it): the potion effects with the game's ids, 1 to
// 20 in this order.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, HEAL, HARM, JUMP, CONFUSION, REGENERATION,
	DAMAGE_RESISTANCE, FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION, HUNGER,
	WEAKNESS, POISON, WITHER;

	public int getId() {
		return ordinal() + 1;
	}

	public String getName() {
		return name();
	}

	/** Null for an id outside 1 to 20. */
	public static PotionEffectType getById(int id) {
		return id >= 1 && id <= values().length ? values()[id - 1] : null;
	}

	/** Duration in ticks; amplifier 0 is level 1. */
	public PotionEffect createEffect(int duration, int amplifier) {
		// Duration is kept as given here; Bukkit scales it by the type's duration modifier.
		return new PotionEffect(this, duration, amplifier);
	}
}
