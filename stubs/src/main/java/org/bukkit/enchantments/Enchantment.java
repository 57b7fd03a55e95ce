// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), DAMAGE_ALL(5), FIRE_ASPECT(2), IMPALING(5), ARROW_DAMAGE(5), ARROW_KNOCKBACK(2);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
