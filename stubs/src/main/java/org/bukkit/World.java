// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.StandInEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class World {
	public static final int GROUND = 64;
	/** The explosions, sounds and particles played here, as printed on the console. */
	public final List<String> effects = new ArrayList<>();
	/** Which blocks are solid: by default those below the ground height, the rest is air. */
	public Predicate<Location> solid = at -> at.getY() < GROUND;
	private final List<Entity> entities = new ArrayList<>();
	private final Server server;
	private final String name;

	World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type, SpawnReason.CUSTOM, null);
	}

	/** Adds the entity and raises its spawn event, or its launch event when a shooter launched it. */
	public Entity spawn(Location location, EntityType type, SpawnReason reason, Entity shooter) {
		Entity entity = StandInEntity.create(server, type, location, shooter);
		entities.add(entity);
		server.print("spawned " + entity + " at " + location);
		server.getPluginManager().callEvent(shooter == null ? new CreatureSpawnEvent(entity, reason) : new ProjectileLaunchEvent(entity));
		return entity;
	}

	public void remove(Entity entity) {
		entities.remove(entity);
	}

	/**
	 * Only records the line, unlike Bukkit, whose explosion also breaks blocks and damages
	 * entities.
	 */
	public void createExplosion(Location location, float power) {
		effect("explosion at " + location + " power " + power);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		effect("sound " + sound + " at " + location + " volume " + volume);
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		effect("particle " + particle + " at " + location + " count " + count);
	}

	private void effect(String line) {
		effects.add(line);
		server.print(line);
	}
}
