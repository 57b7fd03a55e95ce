// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntityEquipment {
	private ItemStack[] armor = new ItemStack[4];
	private ItemStack itemInMainHand;
	private final Map<String, Float> dropChances = new LinkedHashMap<>();

	/** Boots, leggings, chestplate, helmet. */
	public void setArmorContents(ItemStack[] items) {
		// Any length is kept here, so getArmorContents returns that many, while Bukkit always
		// holds four slots.
		armor = items.clone();
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setItemInMainHand(ItemStack item) {
		itemInMainHand = item;
	}

	public ItemStack getItemInMainHand() {
		return itemInMainHand;
	}

	public void setItemInMainHandDropChance(float chance) {
		dropChances.put("hand", chance);
	}

	public void setHelmetDropChance(float chance) {
		dropChances.put("helmet", chance);
	}

	public void setChestplateDropChance(float chance) {
		dropChances.put("chestplate", chance);
	}

	public void setLeggingsDropChance(float chance) {
		dropChances.put("leggings", chance);
	}

	public void setBootsDropChance(float chance) {
		dropChances.put("boots", chance);
	}

	@Override
	public String toString() {
		return "armour " + Arrays.toString(armor) + ", hand " + itemInMainHand + ", drop chances " + dropChances;
	}
}
