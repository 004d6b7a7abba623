/*
 * Cancels every chat message while the plugin's shared globalMute flag is true, and tells the
 * sender that a global mute is in progress; otherwise chat passes through untouched.
 */
package me.josh.prisonutilities.utils;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EventHandlers implements Listener
{
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	@EventHandler
	public void onPlayerChatEvent(AsyncPlayerChatEvent e)
	{

		if (plugin.globalMute == true) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.DARK_RED + "" + ChatColor.BOLD + "THERE IS CURRENTLY A GLOBAL MUTE IN PROGRESS!");
		}

	}

}
