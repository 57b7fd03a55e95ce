// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
	private List<PotionEffect> effects = new ArrayList<>();

	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		// Ignores overwrite and keeps same-type duplicates, where Bukkit replaces or refuses them.
		return effects.add(effect);
	}

	public List<PotionEffect> getCustomEffects() {
		return List.copyOf(effects);
	}

	@Override
	public PotionMeta clone() {
		PotionMeta copy = (PotionMeta) super.clone();
		copy.effects = new ArrayList<>(effects);
		return copy;
	}

	@Override
	public String toString() {
		return super.toString() + " " + effects;
	}
}
