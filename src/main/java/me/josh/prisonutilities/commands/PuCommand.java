/*
 * Prints a fixed help listing for the pu command: a header, four command entries and the header
 * again. There is no permission check, so any sender, console included, sees it.
 */
package me.josh.prisonutilities.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PuCommand implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		// Any other command name falls through to false without printing anything.
		if(cmd.getName().equalsIgnoreCase("pu")) {
			p.sendMessage(ChatColor.GRAY + "-=-=-=-=- " + ChatColor.DARK_AQUA + "PrisonUtilities by ExampleAuthor v0.2.1" + ChatColor.GRAY + " -=-=-=-=-");
			p.sendMessage(ChatColor.DARK_GREEN + " /admin" + ChatColor.YELLOW + " Displays All The Admin Commands");
			p.sendMessage(ChatColor.DARK_GREEN + " /mod" + ChatColor.YELLOW + " Displays All The Mod Commands");
			p.sendMessage(ChatColor.DARK_GREEN + " /guard" + ChatColor.YELLOW + " Displays All The Guard Commands");
			p.sendMessage(ChatColor.DARK_GREEN + " /pinfo" + ChatColor.YELLOW + " Displays Plugin Information");
			p.sendMessage(ChatColor.GRAY + "-=-=-=-=- " + ChatColor.DARK_AQUA + "PrisonUtilities by ExampleAuthor v0.2.1" + ChatColor.GRAY + " -=-=-=-=-");
			return true;
		}
		return false;
	}

}
