/*
 * Broadcasts the words given after the command to every online player, prefixed by the config's
 * AnnouncementPrefix, for senders holding pu.bd.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BdCommand implements CommandExecutor {
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		if(cmd.getName().equalsIgnoreCase("bd")){
			
		}
		if(args.length < 1){
			if(!p.hasPermission("pu.bd")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}else{
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a message to broadcast!");
			}
		}if(args.length > 0){
			if(p.hasPermission("pu.bd")){
				String msg = "";
				for (int i = 0; i < args.length; i++) {
					// Each word is followed by one space, so the text ends with a trailing space;
					// for example the args Lock and &adown give "Lock §adown " after the colour
					// replace below.
					msg += args[i] + " ";
				}
				// ChatColor.RED comes first, so text without its own code shows red, while & codes
				// typed by the sender override it.
				Bukkit.broadcastMessage(plugin.getConfig().getString("AnnouncementPrefix").replace("&", "§") + " " + ChatColor.RED + msg.replace("&", "§"));
				return true;
			}else{
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}
		}
		return false;
	}
}
