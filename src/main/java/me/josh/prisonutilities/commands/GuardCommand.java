/*
 * ROUTES /GUARD BY ITS FIRST ARGUMENT. NO ARGUMENT SHOWS A HELP LIST, ONLINE LISTS CONNECTED
 * GUARDS, LIST PRINTS THE GUARDS VALUE FROM THE CONFIG, AND WORLD SENDS A PLACEHOLDER REPLY. THE
 * BRANCHES ARE TESTED IN ORDER, AND THE FIRST ONE THAT RUNS RETURNS TRUE. ONLY THE HELP AND WORLD
 * BRANCHES CHECK PU.GUARD.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GuardCommand implements CommandExecutor {
	
	// DEFINE THE PLUGIN
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	// EXECUTE ON COMMAND
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		
		// DEFINE THE SENDER
		CommandSender p = sender;
		
		// COMMAND: /GUARD
		if(cmd.getName().equalsIgnoreCase("guard") && args.length == 0) {
			// A SENDER WITHOUT PU.GUARD GETS THE NO-PERMISSION MESSAGE AND REACHES RETURN FALSE,
			// SINCE NO LATER BRANCH MATCHES ZERO ARGUMENTS.
			if(!p.hasPermission("pu.guard")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// SEND MESSAGE
				p.sendMessage(ChatColor.GRAY + "-=-=-=-=-=-=-=- " + ChatColor.DARK_AQUA + "Guard Commands" + ChatColor.GRAY + " -=-=-=-=-=-=-=-");
				p.sendMessage(ChatColor.DARK_GREEN + " /guard list" + ChatColor.YELLOW + " List all guards, including offline");
				p.sendMessage(ChatColor.DARK_GREEN + " /guard online" + ChatColor.YELLOW + " List all online guards");
				p.sendMessage(ChatColor.DARK_GREEN + " /guard world" + ChatColor.YELLOW + " Teleport to the guard world");
				p.sendMessage(ChatColor.GRAY + "-=-=-=-=-=-=-=- " + ChatColor.DARK_AQUA + "Guard Commands" + ChatColor.GRAY + " -=-=-=-=-=-=-=-");
				return true;
			}
		}

		// COMMAND: /GUARD ONLINE 
		if(args.length == 1) {
				// THE WORD IS MATCHED IGNORING CASE, AND ANY OTHER WORD FALLS THROUGH TO THE LIST
				// AND WORLD CHECKS. A PLAYER COUNTS AS A GUARD ONLY WITH PU.GUARD AND WITHOUT OP,
				// AND EACH ONE FOUND GETS A LINE OF ITS OWN.
				if(args[0].equalsIgnoreCase("online")) {
					// GET ALL ONLINE PLAYERS
					for(Player guard : Bukkit.getOnlinePlayers()) {
						// IF GUARD HAS PERMISSION
						if(guard.hasPermission("pu.guard") && !guard.isOp()) {
							// SEND MESSAGE
							p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Current Online Guards: " + ChatColor.DARK_AQUA + guard.getName());
						}
					}
					// THIS RETURNS TRUE EVEN WHEN NO GUARD IS ONLINE. IN THAT CASE NOTHING IS
					// SENT.
					return true;
				}
		}
		
		// COMMAND: /GUARD LIST
		if (args.length == 1) {
			if(args[0].equalsIgnoreCase("list")) {
				// THE GUARDS CONFIG ENTRY IS READ AS ONE STRING AND SHOWN AS STORED, WITHOUT
				// CHECKING WHO IS ONLINE.
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Guard List: " + ChatColor.DARK_AQUA + plugin.getConfig().getString("Guards"));
				return true;
			}
		}
		
		// COMMAND: /GUARD WORLD 
		if(args.length == 1 && args[0].equalsIgnoreCase("world")) {
			if(!p.hasPermission("pu.guard")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Coming In Version 0.2.2");
				// THE REPLY IS A PLACEHOLDER, AND NO TELEPORT HAPPENS.
				return true;
			}
		}
		// FALSE UNLESS A SUBCOMMAND RAN, SO BUKKIT ALSO SENDS THE USAGE TEXT.
		return false;
	}
}
