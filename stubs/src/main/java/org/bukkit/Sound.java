// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit;

public enum Sound {
	ENTITY_ENDERMAN_STARE, ENTITY_ENDERMAN_DEATH, ENTITY_ENDERMAN_SCREAM, ITEM_CROSSBOW_SHOOT
}
