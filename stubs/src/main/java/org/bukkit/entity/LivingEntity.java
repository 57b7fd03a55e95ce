// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	EntityEquipment getEquipment();

	boolean addPotionEffect(PotionEffect effect);

	void setMaxHealth(double health);

	double getMaxHealth();

	void setHealth(double health);

	void setAI(boolean ai);

	<T extends Entity> T launchProjectile(Class<? extends T> projectile);
}
