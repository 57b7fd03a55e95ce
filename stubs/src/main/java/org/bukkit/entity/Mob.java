// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

public interface Mob extends LivingEntity {
	LivingEntity getTarget();
}
