// Stand-in for the Bukkit API (no registry serves it): a firework's flight power and its stars.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private int power;
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();

	public void setPower(int power) {
		// Any power is kept here; Bukkit rejects a negative one.
		this.power = power;
	}

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta copy = (FireworkMeta) super.clone();
		copy.effects = new ArrayList<FireworkEffect>(effects);
		return copy;
	}

	@Override
	public String toString() {
		return super.toString() + " power " + power + " stars " + effects;
	}
}
