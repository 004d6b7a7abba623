package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PLoginCommand implements CommandExecutor {
	// DEFINE THE PLUGIN
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	// EXECUTE ON COMMAND
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		
		// DEFINE THE SENDER
		CommandSender p = sender;
		
		// COMMAND: PLOGIN
		if(cmd.getName().equalsIgnoreCase("plogin")) {
			// THE BROADCAST COPIES THE YELLOW "JOINED THE GAME" LINE THE SERVER SENDS ON A REAL
			// JOIN. NOTHING ELSE ABOUT THE PLAYER CHANGES.
			if(!p.hasPermission("pu.plogin")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// BROADCAST MESSAGE
				Bukkit.broadcastMessage(ChatColor.YELLOW + p.getName() + " joined the game");
				return true;
			}
		}
		// FALSE UNLESS THE LINE WENT OUT, SO BUKKIT ALSO SENDS THE USAGE TEXT.
		return false;
	}


}
