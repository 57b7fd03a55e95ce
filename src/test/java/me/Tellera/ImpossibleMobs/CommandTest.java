/*
 * Drives the /impossiblemobs subcommands through the server's dispatch and checks both the replies
 * and config.yml. saved() rereads config.yml from disk each time, so only values the plugin has
 * actually saved count. Each test starts from the fresh folder and first start that PluginTest
 * sets up. Tests that index into replies rely on each command sending exactly one message.
 */
package me.Tellera.ImpossibleMobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {
	/**
	 * Server.load hands plugins the root's plugins folder, so the config is expected in the
	 * plugin's own folder beneath it.
	 */
	File configFile() {
		return new File(root, "plugins/ImpossibleMobs/config.yml");
	}

	FileConfiguration saved() {
		return new FileConfiguration(configFile());
	}

	@Test
	void firstStartEnablesAndALaterStartKeepsTheSavedValue() throws Exception {
		assertEquals("Enabled: true", Files.readString(configFile().toPath()).trim());
		Files.writeString(configFile().toPath(), "Enabled: false\n");
		// A second server over the same root must read the edited file rather than write defaults
		// over it.
		Main restarted = (Main) new Server(root, System.out).load(new File("target/classes"));
		assertFalse(restarted.getConfig().getBoolean("Enabled"));
		assertEquals("Enabled: false", Files.readString(configFile().toPath()).trim());
	}

	@Test
	void disableAndEnableAreSaved() {
		command("impossiblemobs disable");
		assertEquals(false, saved().get("Enabled"));
		command("/ImpossibleMobs enable");
		assertEquals(true, saved().get("Enabled"));
		assertEquals(List.of(ChatColor.GREEN + "ImpossibleMobs Disabled", ChatColor.GREEN + "ImpossibleMobs Enabled"), replies);
	}

	@Test
	void limitWorldsTakesOnlyTrueOrFalseInAnyCase() {
		// TRUE and False both count. "maybe" and a missing value each leave false saved and add
		// one red usage line, which become replies 2 and 3 after the answers to the two valid
		// commands.
		command("impossiblemobs limitworlds TRUE");
		assertEquals(true, saved().get("LimitWorlds"));
		command("impossiblemobs limitworlds False");
		assertEquals(false, saved().get("LimitWorlds"));
		command("impossiblemobs limitworlds maybe");
		command("impossiblemobs limitworlds");
		assertEquals(false, saved().get("LimitWorlds"));
		String usage = ChatColor.RED + "Usage: /impossiblemobs limitworlds <true/false>";
		assertEquals(List.of(usage, usage), replies.subList(2, 4));
	}

	@Test
	void worldsAreListedAndUnlisted() {
		command("impossiblemobs enableworld world");
		command("impossiblemobs enableworld world_nether");
		assertEquals(List.of("world", "world_nether"), saved().getStringList("Enabled Worlds"));
		command("impossiblemobs disableworld world");
		assertEquals(List.of("world_nether"), saved().getStringList("Enabled Worlds"));
		// subList(3, 5) skips the three replies to the successful world commands before these two
		// usage lines.
		command("impossiblemobs enableworld");
		command("impossiblemobs disableworld");
		assertEquals(List.of(ChatColor.RED + "Usage: /impossiblemobs enableworld <world name>",
				ChatColor.RED + "Usage: /impossiblemobs disableworld <world name>"), replies.subList(3, 5));
	}
}
