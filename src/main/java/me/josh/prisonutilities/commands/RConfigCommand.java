/*
 * Reloads the plugin's config file for senders holding pu.rconfig and confirms it in chat; other
 * senders get the configured no-permission text.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RConfigCommand implements CommandExecutor{
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		if(cmd.getName().equalsIgnoreCase("rconfig")) {
			if(!p.hasPermission("pu.rconfig")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// The reload runs before the confirmation, so that message already uses the
				// freshly loaded Prefix.
				plugin.reloadConfig();
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Config successfully reloaded");
				return true;
			}
		}
		// Also reached on a permission denial, so the sender gets Bukkit's usage text as well.
		return false;
	}
}
