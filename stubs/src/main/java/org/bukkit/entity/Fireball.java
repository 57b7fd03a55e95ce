// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.entity;

import org.bukkit.util.Vector;

public interface Fireball extends Entity {
	Entity getShooter();

	Vector getDirection();

	void setDirection(Vector direction);

	void setYield(float yield);
}
