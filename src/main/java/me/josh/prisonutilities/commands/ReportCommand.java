/*
 * Lets holders of pu.report report an online, non-operator player with a free-text reason. Every
 * online player holding pu.report.receive is told about it, and the reporter is thanked.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReportCommand implements CommandExecutor{
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		// This name check has an empty body, so the argument handling below runs for any command
		// routed to this executor.
		if(cmd.getName().equalsIgnoreCase("report")) {
		}
		// Zero arguments only prompts; exactly one argument matches neither branch and returns
		// false silently.
		if(args.length == 0) {
			if(!p.hasPermission("pu.report")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player and reason");
			}
		}
		if (args.length >= 2) {
			if(p.hasPermission("pu.report")) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				// The reason is every argument after the name, each followed by a space: arguments
				// name, spam, chat give "spam chat ".
				String msg="";
				for(int i = 1; i < args.length; i++){
				msg += args[i] + " ";
				}
				// An unknown name or an operator target is refused, so operators can never be
				// reported.
				if (target != null  && target.isOp() == false) {
					// Each online holder of pu.report.receive is messaged, including the reporter
					// if they hold it.
					for(Player staff: Bukkit.getOnlinePlayers()) {
						if(staff.hasPermission("pu.report.receive")) {
							staff.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GREEN + p.getName() + ChatColor.RED + " has reported " + ChatColor.RED + target.getName() + ChatColor.GRAY + " for: " + ChatColor.RED + msg);
						}
					}
					p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Thankyou for reporting " + ChatColor.RED + target.getName());
					return true;
				} else {
					p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please revise the target player");
					return false;
				}
			} else {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}
		}
		return false;
	}

}
