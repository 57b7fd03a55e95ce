// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ThrownPotion extends Entity {
	void setItem(ItemStack item);
}
