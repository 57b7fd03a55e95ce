// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/** A task on the server's ticks: a delay of 0 runs it on the next tick. */
public abstract class BukkitRunnable implements Runnable {
	private boolean cancelled;

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Bukkit's returns a task and refuses a second scheduling.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		plugin.getServer().schedule(this, delay, period);
	}

	public void runTaskLater(JavaPlugin plugin, long delay) {
		plugin.getServer().schedule(this, delay, 0);
	}
}
