/*
 * Clears rain and thunder in the world the sender is standing in, for players holding pu.sun, and
 * reports the world's name. Non-player senders are refused first, with a true return so no usage
 * text follows.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SunCommand implements CommandExecutor {
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// Only a player has a world, so any other sender is told so.
		if(!(sender instanceof Player)) {
			sender.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Only players can use this command");
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("sun")) {
			if(!p.hasPermission("pu.sun")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// Both storm and thunder are cleared, so thunder left over from an earlier storm
				// does not linger in the now-sunny world.
				p.getWorld().setStorm(false);
				p.getWorld().setThundering(false);
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Changed the weather to sunny in world: " + p.getWorld().getName());
				return true;
			}
		}
		// Returned on a non-matching command name or missing permission; any other world keeps its
		// weather.
		return false;
	}

}
