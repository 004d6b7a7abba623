/*
 * Starts rain in the world the sender is standing in, for players holding pu.storm, and reports
 * the world's name. Console and other non-player senders are refused before the command name is
 * checked.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StormCommand implements CommandExecutor {
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// Only a player has a world, so any other sender is told so.
		if(!(sender instanceof Player)) {
			sender.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Only players can use this command");
			// Returning true here suppresses Bukkit's usage text, since the custom message is
			// enough.
			return true;
		}
		Player p = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("storm")) {
			if(!p.hasPermission("pu.storm")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " +plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// Only the storm flag is set; thundering is left as it was, and only this one
				// world changes.
				p.getWorld().setStorm(true);
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Changed the weather to stormy in world: " + p.getWorld().getName());
				return true;
			}
		}
		// Reached when the name does not match or permission is missing; in the latter case the
		// no-permission text is followed by Bukkit's usage text.
		return false;
	}

}
