// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.event;

public interface Listener {
}
