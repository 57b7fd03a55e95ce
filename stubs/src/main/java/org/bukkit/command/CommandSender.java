// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
