// Stand-in for the Bukkit API (no registry serves it): a potion's custom effects, at most one of a
// type.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PotionMeta extends ItemMeta {
	private List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public boolean hasCustomEffects() {
		return !effects.isEmpty();
	}

	public boolean hasCustomEffect(PotionEffectType type) {
		return indexOf(type) >= 0;
	}

	public List<PotionEffect> getCustomEffects() {
		return Collections.unmodifiableList(new ArrayList<PotionEffect>(effects));
	}

	/** An effect of a type already there replaces it only when overwrite is true. */
	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		int index = indexOf(effect.getType());
		if (index < 0) effects.add(effect);
		else if (overwrite) effects.set(index, effect);
		else return false;
		return true;
	}

	/** Whether an effect of that type was there to remove. */
	public boolean removeCustomEffect(PotionEffectType type) {
		return effects.removeIf(effect -> effect.getType() == type);
	}

	public boolean clearCustomEffects() {
		boolean had = hasCustomEffects();
		effects.clear();
		return had;
	}

	private int indexOf(PotionEffectType type) {
		for (int i = 0; i < effects.size(); i++) {
			if (effects.get(i).getType() == type) return i;
		}
		return -1;
	}

	@Override
	public PotionMeta clone() {
		PotionMeta copy = (PotionMeta) super.clone();
		copy.effects = new ArrayList<PotionEffect>(effects);
		return copy;
	}

	@Override
	public String toString() {
		return super.toString() + " effects " + effects;
	}
}
