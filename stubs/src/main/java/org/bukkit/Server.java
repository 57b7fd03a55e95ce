// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.StandInEntity;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The server: it loads the plugins in plugins/, holds two worlds and their ticks, and takes
 * console lines, plugin commands and the lines that stand in for the game (summon, hit, kill,
 * shoot, target, tick, show).
 */
public class Server {
	public final CommandSender console;
	private final File root;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	/** Each task with its due tick and its period (0 for a task that runs once). */
	private final Map<BukkitRunnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	/**
	 * Bukkit's Server is an interface; this one is a class built from a folder and an output
	 * stream.
	 */
	public Server(File root, PrintStream out) {
		this.root = root;
		this.out = out;
		console = message -> out.println(message.replaceAll("\u00a7.", ""));
		for(String name : List.of("world", "world_nether"))
			worlds.put(name, new World(this, name));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars)
			server.load(jar);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.dispatch(server.console, line);
		server.stop();
	}

	/** Loads a plugin jar, or a classes folder, and enables it. */
	public JavaPlugin load(File source) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(this, source, new File(root, "plugins"));
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public void print(String line) {
		console.sendMessage(line);
	}

	/** Numbers a new entity for the console; the first is 1. */
	public int register(Entity entity) {
		entities.add(entity);
		return entities.size();
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for(JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if(command != null) {
				command.execute(sender, words[0], args);
				return;
			}
		}
		try {
			switch(words[0]) {
				case "" -> {
				}
				case "summon" -> summon(args);
				case "hit" -> state(args[1]).hitBy(entity(args[0]), Double.parseDouble(args[2]));
				case "kill" -> state(args[0]).kill();
				case "shoot" -> ((LivingEntity) entity(args[0])).launchProjectile(Fireball.class);
				case "target" -> state(args[0]).target(entity(args[1]));
				case "tick" -> tick(Integer.parseInt(args[0]));
				case "show" -> sender.sendMessage(state(args[0]).show());
				default -> sender.sendMessage("Unknown command " + words[0]);
			}
		} catch(RuntimeException e) {
			sender.sendMessage("Could not do that: " + e);
		}
	}

	/** summon TYPE [WORLD] [X] [REASON]: at ground height, natural unless another reason is named. */
	private void summon(String[] args) {
		World world = worlds.get("world");
		double x = 0;
		SpawnReason reason = SpawnReason.NATURAL;
		for(String word : Arrays.copyOfRange(args, 1, args.length)) {
			if(worlds.containsKey(word))
				world = worlds.get(word);
			else if(word.matches("-?[0-9.]+"))
				x = Double.parseDouble(word);
			else
				reason = SpawnReason.valueOf(word.toUpperCase());
		}
		world.spawn(new Location(world, x, World.GROUND, 0), EntityType.valueOf(args[0].toUpperCase()), reason, null);
	}

	private Entity entity(String number) {
		return entities.get(Integer.parseInt(number.replaceFirst("^#", "")) - 1);
	}

	private StandInEntity state(String number) {
		return StandInEntity.of(entity(number));
	}

	public void schedule(BukkitRunnable task, long delay, long period) {
		tasks.put(task, new long[] {tick + delay, period});
	}

	/** Moves the server on, running each task on the ticks it falls due. */
	public void tick(int count) {
		for(int i = 0; i < count; i++) {
			tick++;
			for(BukkitRunnable task : new ArrayList<>(tasks.keySet())) {
				long[] dueAndPeriod = tasks.get(task);
				if(!task.isCancelled() && dueAndPeriod[0] <= tick) {
					try {
						task.run();
					} catch(RuntimeException e) {
						e.printStackTrace();
					}
					dueAndPeriod[0] = tick + dueAndPeriod[1];
					if(dueAndPeriod[1] == 0)
						task.cancel();
				}
				if(task.isCancelled())
					tasks.remove(task);
			}
		}
	}
}
