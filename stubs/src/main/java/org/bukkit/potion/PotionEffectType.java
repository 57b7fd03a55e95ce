// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, WITHER, SLOW, BLINDNESS, WEAKNESS, CONFUSION, INCREASE_DAMAGE, BAD_OMEN, HARM, HUNGER, LEVITATION,
	POISON, SLOW_DIGGING, UNLUCK
}
