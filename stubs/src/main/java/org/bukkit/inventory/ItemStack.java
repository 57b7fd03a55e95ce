// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		meta = type == Material.SPLASH_POTION ? new PotionMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		// Bukkit also checks the item type and minimum level.
		if(!meta.addEnchant(enchantment, level, false))
			throw new IllegalArgumentException(enchantment + " goes no higher than " + enchantment.getMaxLevel() + ", not " + level);
	}

	/** A copy: a change to it reaches the item only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return type + " " + meta;
	}
}
