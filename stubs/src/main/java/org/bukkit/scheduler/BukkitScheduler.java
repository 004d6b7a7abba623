/* Stand-in for the Bukkit API (stubs/), written for PrisonUtilities from its callers; not the real API. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task once, on the main thread, when delay ticks have passed. */
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
}
