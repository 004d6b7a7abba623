package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GlobalMuteCommand implements CommandExecutor {
	
	// DEFINE THE PLUGIN
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	// EXECUTE ON COMMAND
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {

		// DEFINE THE SENDER
		final CommandSender p = sender;
		
		// COMMAND: /GLOBALMUTE
		if(cmd.getName().equalsIgnoreCase("globalmute")) {
		}
		// THE ARGUMENT COUNT, AND FOR ONE ARGUMENT WHETHER IT IS OFF, PICKS THE ONE BRANCH BELOW.
		if(args.length < 1) {
			// EVERY GLOBAL MUTE BRANCH IS GATED BY THE ARMOUR PERMISSION.
			if(!p.hasPermission("pu.armour")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Incorrect Usage: /globalmute (on/off)");
			}
		}
		// COMMAND: /GLOBALMUTE ON
		if(args.length == 1 && !args[0].equalsIgnoreCase("off")) {
			// EVERY SINGLE WORD BUT OFF COMES HERE. A WORD THAT IS NEITHER ON NOR OFF GETS NO
			// REPLY.
			if(!p.hasPermission("pu.armour")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// IF IT EQUALS ON
				if(args[0].equalsIgnoreCase("on")) {
					// IF GLOBAL MUTE IS TRUE
					if(plugin.globalMute) {
						// SEND MESSAGE
						p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " There is already a global mute in progress");
					} else {
						// ELSE IF IT EQUALS FALSE SET IT TO TRUE
						plugin.globalMute = true;
						// BROADCAST MESSAGE
						Bukkit.broadcastMessage(plugin.getConfig().getString("AnnouncementPrefix").replace("&", "§") + ChatColor.DARK_RED + ChatColor.BOLD + " GLOBAL MUTE STARTED!");
						return true;
					}
				}
			}
		}

		// COMMAND: /GLOBALMUTE OFF
		if(args.length == 1 && args[0].equalsIgnoreCase("off")) {
			// TURNING OFF AN INACTIVE MUTE, LIKE TURNING ON AN ACTIVE ONE, ONLY REPLIES TO THE
			// SENDER. THE BROADCAST GOES OUT ONLY WHEN THE FLAG ACTUALLY CHANGES.
			if(!p.hasPermission("pu.armour")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// IF IT EQUALS OFF
				if(args[0].equalsIgnoreCase("off")) {
					// IF GLOBAL MUTE IS TRUE
					if(plugin.globalMute) {
						// SET GLOBAL MUTE TO FALSE
						plugin.globalMute = false;
						// BROADCAST MESSAGE
						Bukkit.broadcastMessage(plugin.getConfig().getString("AnnouncementPrefix").replace("&", "§") + ChatColor.DARK_RED + ChatColor.BOLD + " GLOBAL MUTE FINISHED!");
						return true;
					} else {
						// ELSE SEND STAFF MEMBER A MESSAGE
						p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " There is no active global mute!");
					}
				}
			}
		}

		// TOO MANY ARGUMENTS
		if(args.length > 1) {
			// TWO OR MORE ARGUMENTS LEAVE THE MUTE FLAG UNCHANGED.
			if(!p.hasPermission("pu.armour")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Incorrect Usage: /globalmute (on/off)");
			}
		}
		// FALSE UNLESS THE MUTE CHANGED, SO BUKKIT ALSO SENDS THE USAGE TEXT.
		return false;
	}
}
