// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta implements Cloneable {
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private boolean unbreakable;

	/** Past the enchantment's maximum level only when the restriction is lifted. */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Unlike Bukkit, this returns true even when the level is unchanged and does not refuse
		// levels below the enchantment's start.
		if(!ignoreLevelRestriction && level > enchantment.getMaxLevel())
			return false;
		enchants.put(enchantment, level);
		return true;
	}

	public int getEnchantLevel(Enchantment enchantment) {
		return enchants.getOrDefault(enchantment, 0);
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<>(enchants);
			return copy;
		} catch(CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return enchants + (unbreakable ? " unbreakable" : "");
	}
}
