// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

/**
 * Declares only a few of Bukkit's Entity methods.
 */
public interface Entity {
	EntityType getType();

	Location getLocation();

	World getWorld();

	void remove();

	boolean isDead();

	UUID getUniqueId();

	Set<String> getScoreboardTags();

	boolean addScoreboardTag(String tag);

	EntityDamageEvent getLastDamageCause();

	void setVelocity(Vector velocity);

	boolean teleport(Location location);
}
