// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

public interface Creeper extends LivingEntity {
	void setExplosionRadius(int radius);

	void setPowered(boolean powered);

	void setMaxFuseTicks(int ticks);
}
