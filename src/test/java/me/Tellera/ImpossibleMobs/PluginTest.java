/*
 * Gives each test its own server in a new folder, with the plugin enabled from target/classes and
 * the default world at hand. Its helpers spawn naturally at ground height and count the default
 * world's entities by type.
 */
package me.Tellera.ImpossibleMobs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.StandInEntity;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a new folder with the plugin loaded from its plugin.yml, as a
 * server does.
 */
abstract class PluginTest {
	/**
	 * JUnit gives each test an empty folder, so no config carries over between tests.
	 */
	@TempDir
	File root;
	Server server;
	Main plugin;
	World world;
	final List<String> replies = new ArrayList<String>();
	/**
	 * CommandSender has a single method, so this records every message in order.
	 */
	final CommandSender sender = replies::add;

	@BeforeEach
	void start() throws Exception {
		server = new Server(root, System.out);
		plugin = (Main) server.load(new File("target/classes"));
		world = server.getWorld("world");
	}

	void command(String line) {
		server.dispatch(sender, line);
	}

	Entity spawn(EntityType type, double x) {
		return spawn(world, type, x, SpawnReason.NATURAL);
	}

	Entity spawn(World in, EntityType type, double x, SpawnReason reason) {
		// A null shooter makes World.spawn raise a spawn event rather than a launch event.
		return in.spawn(new Location(in, x, World.GROUND, 0), type, reason, null);
	}

	static StandInEntity state(Entity entity) {
		return StandInEntity.of(entity);
	}

	List<Entity> all(EntityType type) {
		return world.getEntities().stream().filter(e -> e.getType() == type).toList();
	}

	long count(EntityType type) {
		return all(type).size();
	}
}
