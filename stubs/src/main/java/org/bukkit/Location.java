// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private double x, y, z;
	private Vector direction = new Vector(0, 0, 1);

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	/**
	 * This stub gives only stone or air, chosen by the world's solid predicate, where Bukkit
	 * returns the world's actual block.
	 */
	public Block getBlock() {
		return new Block(world.solid.test(this) ? Material.STONE : Material.AIR);
	}

	public double distance(Location other) {
		if(other.world != world)
			throw new IllegalArgumentException("Cannot measure distance between " + world.getName() + " and " + other.world.getName());
		return new Vector(x - other.x, y - other.y, z - other.z).length();
	}

	public Location setDirection(Vector vector) {
		direction = new Vector(vector.getX(), vector.getY(), vector.getZ()).multiply(1 / vector.length());
		return this;
	}

	/** The unit vector this location faces along. */
	public Vector getDirection() {
		return new Vector(direction.getX(), direction.getY(), direction.getZ());
	}

	/**
	 * Bukkit throws for locations in different worlds; this stub subtracts without checking.
	 */
	public Location subtract(Location other) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
		return this;
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z).setDirection(direction);
	}

	@Override
	public String toString() {
		return String.format("%s (%.1f, %.1f, %.1f)", world.getName(), x, y, z);
	}
}
