// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {
	public enum SpawnReason {
		/**
		 * Bukkit has many more reasons.
		 */
		NATURAL, CUSTOM, SILVERFISH_BLOCK
	}

	private final SpawnReason reason;

	public CreatureSpawnEvent(Entity entity, SpawnReason reason) {
		super(entity);
		this.reason = reason;
	}

	public SpawnReason getSpawnReason() {
		return reason;
	}
}
