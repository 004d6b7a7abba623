/*
 * Warns a named online player to drop their potions, then runs a countdown that both the target
 * and the sender watch. It ends by telling the sender to jail the target if they have not
 * complied. Every branch is gated on the pu.guard permission, and a missing or extra argument only
 * produces an error line. The countdown is a chain of six scheduler tasks, each created inside the
 * previous one's run. They all share the captured target and sender, so the last messages arrive
 * 120 ticks after the command.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PotionCommand implements CommandExecutor {
	/**
	 * Holds whatever PrisonUtilities.getInstance() returns when this class is first loaded; every
	 * message here reads its Prefix and NoPermission texts from that plugin's config, turning &
	 * into the § colour marker.
	 */
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	/**
	 * Returns true only once the countdown has been scheduled; every error path returns false,
	 * which lets Bukkit also show the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		// Only this zero-argument branch checks the command name; the one-argument and
		// many-argument branches below do not.
		if(cmd.getName().equalsIgnoreCase("potion") && args.length < 1) {
			if(!p.hasPermission("pu.guard")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
			}
		}
		if(args.length == 1) {
			if(!p.hasPermission("pu.guard")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// A null result means no online player matched the given name.
				final Player target = Bukkit.getServer().getPlayer(args[0]);
				// Unknown players, operators and other holders of pu.guard are all refused as
				// targets, so guards cannot run this on each other.
				if (target == null || target.isOp() || target.hasPermission("pu.guard")) {
					p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Error: Please check player");
					return false;
				} else {
					// Four identical warnings and the countdown notice go out at once, before any
					// task is scheduled.
					target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " Drop your potion or you will be jailed " + ChatColor.DARK_PURPLE + "--POTION--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " Drop your potion or you will be jailed " + ChatColor.DARK_PURPLE + "--POTION--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " Drop your potion or you will be jailed " + ChatColor.DARK_PURPLE + "--POTION--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " Drop your potion or you will be jailed " + ChatColor.DARK_PURPLE + "--POTION--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " The 5 second countdown will start now " + ChatColor.DARK_PURPLE + "--POTION--");
					// Countdown: each step schedules the next one 20 ticks (one second) later
					Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
						
						// First step, 20 ticks after the command: the target sees the time
						// remaining and the sender gets a matching line, then the next step is
						// scheduled.
						public void run() {
							target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " 5 seconds remaining " + ChatColor.DARK_PURPLE + "--POTION--");
							p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 5 Seconds Left");
							Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
								
								public void run() {
									target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " 4 seconds remaining " + ChatColor.DARK_PURPLE + "--POTION--");
									p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 4 Seconds Left");
									Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
										
										public void run() {
											target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " 3 seconds remaining " + ChatColor.DARK_PURPLE + "--POTION--");
											p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 3 Seconds Left");
											Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
												
												public void run() {
													target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " 2 seconds remaining " + ChatColor.DARK_PURPLE + "--POTION--");
													p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 2 Seconds Left");
													Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
														
														public void run() {
															target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " 1 seconds remaining " + ChatColor.DARK_PURPLE + "--POTION--");
															p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 1 Seconds Left");
															Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
																
																// Sixth and last step, 6 × 20 = 120 ticks after the
																// command; it schedules nothing further.
																public void run() {
																	target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " Hand over your potions now or jail! " + ChatColor.DARK_PURPLE + "--POTION--");
																	target.sendMessage(ChatColor.DARK_PURPLE + "--POTION--" + ChatColor.DARK_AQUA + " See /rules for more information! " + ChatColor.DARK_PURPLE + "--POTION--");
																	// Only the sender is told the jail rule; nothing
																	// here jails anyone, so that is left to the sender.
																	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " If " + ChatColor.DARK_AQUA + target.getName() + ChatColor.GRAY + " has not handed over there potion, jail them for 5 minutes");
																}
															}, 20L);
														}
													}, 20L);
												}
											}, 20L);
										}
									}, 20L);
								}
							}, 20L);
						}
					}, 20L);
					// Returns as soon as the first task is queued; the countdown runs later on the
					// scheduler and does not hold up the command.
					return true;
					

				}
		}
	}
		// Two or more arguments get the same prompt as zero, because only a single player name is
		// accepted.
		if(args.length > 1) {
			if(!p.hasPermission("pu.guard")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
		}
	}
		// Reached after every path except a started countdown.
		return false;
}

}
