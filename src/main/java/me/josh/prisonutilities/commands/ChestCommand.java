/*
 * Opens the sending player's own ender chest for them when they hold pu.chest, using the shared
 * config for the prefix and the no-permission text.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChestCommand implements CommandExecutor {
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// Only a player has an ender chest, so any other sender is told so.
		if(!(sender instanceof Player)) {
			sender.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Only players can use this command");
			// True here keeps Bukkit from also printing the usage line to a non-player sender.
			return true;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("chest")){
			
		}
		    if (!p.hasPermission("pu.chest"))
		    {
		        p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
		    }else {
		    	// The ender chest belongs to each player, so a user only ever sees their own.
		    	p.openInventory(p.getEnderChest());
		    	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Opening your enderchest");
		    	return true;
		    }
		// Reached only without permission; false also makes Bukkit show the usage text.
		return false;
	}
	}
