/*
 * Answers the pinfo command by sending the sender a fixed block of plugin details between two
 * identical frame lines. All the text comes from literals here, not from the config.
 */
package me.josh.prisonutilities.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Shows the sender the plugin's name, version, author and web page.
 */
public class PInfoCommand implements CommandExecutor {
	
	/**
	 * Only a command named pinfo, in any case, gets the block and true. Any other name sends
	 * nothing and returns false, so the server adds that command's usage line.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		// Like /pu, there is no permission check here.
		if(cmd.getName().equalsIgnoreCase("pinfo")) {
			p.sendMessage(ChatColor.GRAY + "-=-=-=-=- " + ChatColor.DARK_AQUA + "Plugin Information" + ChatColor.GRAY + " -=-=-=-=-");
			p.sendMessage(ChatColor.DARK_GREEN + " Name:" + ChatColor.YELLOW + " PrisonUtilities");
			p.sendMessage(ChatColor.DARK_GREEN + " Version:" + ChatColor.YELLOW + " v0.2.1");
			p.sendMessage(ChatColor.DARK_GREEN + " Author:" + ChatColor.YELLOW + " ExampleAuthor");
			p.sendMessage(ChatColor.DARK_GREEN + " Website:" + ChatColor.YELLOW + " http://plugins.example/prison-utilities/");
			p.sendMessage(ChatColor.GRAY + "-=-=-=-=- " + ChatColor.DARK_AQUA + "Plugin Information" + ChatColor.GRAY + " -=-=-=-=-");
			return true;
		}
		return false;
	}

}
