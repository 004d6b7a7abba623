/* Stand-in for the Bukkit API (stubs/), written for PrisonUtilities from its callers; not the real API. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	/** The online player with this name, ignoring case, or null. */
	Player getPlayer(String name);

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	/** Sends the message to every online player and gives their number. */
	int broadcastMessage(String message);

	Collection<? extends Player> getOnlinePlayers();
}
