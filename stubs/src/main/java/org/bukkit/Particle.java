// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit;

public enum Particle {
	SPELL_WITCH
}
