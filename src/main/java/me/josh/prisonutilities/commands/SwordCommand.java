/*
 * Runs the sword command, in which a sender with pu.guard names one online player, who is warned
 * to drop their sword and then counted down from five. Each countdown step is a scheduler task
 * that schedules the next one 20 ticks later, so no state is kept between steps except the
 * captured sender and target. The sender sees the same countdown and ends with a reminder naming
 * who to jail. Missing permission, a bad target, or the wrong number of arguments each produce a
 * chat reply instead. Prefix and permission text come from the plugin config, with & turned into
 * the § colour code.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SwordCommand implements CommandExecutor {

	/**
	 * Read once, when the class is first loaded, so every command call shares this reference.
	 */
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {

		// Held as a final local so the nested anonymous Runnables can capture the sender.
		final CommandSender p = sender;

		// Only this zero-argument branch checks the command name; the branches below go by the
		// argument count alone.
		if (cmd.getName().equalsIgnoreCase("sword") && args.length < 1) {

			if (!p.hasPermission("pu.guard")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " "
						+ plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {

				p.sendMessage(
						plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");

			}
		}

		// Exactly one argument is taken as the target player's name.
		if (args.length == 1) {

			if (!p.hasPermission("pu.guard")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " "
						+ plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// Gets player
				
				final Player target = Bukkit.getServer().getPlayer(args[0]);
				// The target is rejected if no online player matches the name, or if it is an op
				// or another pu.guard holder. Returning false also makes Bukkit print the
				// command's usage.
				if (target == null || target.isOp() || target.hasPermission("pu.guard")) {
					p.sendMessage(
							plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Error: Please check player");
					return false;
				} else {
					
					// The same warning line is sent four times, followed by the countdown notice.
					target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " Drop your sword or you will be jailed " + ChatColor.DARK_PURPLE
							+ "--SWORD--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " Drop your sword or you will be jailed " + ChatColor.DARK_PURPLE
							+ "--SWORD--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " Drop your sword or you will be jailed " + ChatColor.DARK_PURPLE
							+ "--SWORD--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " Drop your sword or you will be jailed " + ChatColor.DARK_PURPLE
							+ "--SWORD--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " The 5 second countdown will start now " + ChatColor.DARK_PURPLE
							+ "--SWORD--");
					// Each task fires 20 ticks after the one that scheduled it, which is about one
					// second at the normal tick rate. That puts "5" at about 1s, "4" at 2s, and so
					// on to "1" at 5s, with the final messages at about 6s.
					Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
						public void run() {
							target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " 5 seconds remaining " + ChatColor.DARK_PURPLE
									+ "--SWORD--");
							p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 5 Seconds Left");
							Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
								public void run() {
									target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " 4 seconds remaining "
											+ ChatColor.DARK_PURPLE + "--SWORD--");
									p.sendMessage(
											plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 4 Seconds Left");
									Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
										public void run() {
											target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA + " 3 seconds remaining "
													+ ChatColor.DARK_PURPLE + "--SWORD--");
											p.sendMessage(
													plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 3 Seconds Left");
											Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
												public void run() {
													target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA
															+ " 2 seconds remaining " + ChatColor.DARK_PURPLE + "--SWORD--");
													p.sendMessage(
															plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 2 Seconds Left");
													Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
														public void run() {
															target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA
																	+ " 1 seconds remaining " + ChatColor.DARK_PURPLE + "--SWORD--");
															p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED
																	+ " 1 Seconds Left");
															Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
																public void run() {
																	target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA
																			+ " Hand over your sword now or jail! " + ChatColor.DARK_PURPLE + "--SWORD--");
																	target.sendMessage(ChatColor.DARK_PURPLE + "--SWORD--" + ChatColor.DARK_AQUA
																			+ " See /rules for more information! " + ChatColor.DARK_PURPLE + "--SWORD--");
																	// Only the sender gets this reminder, with the
																	// target's name highlighted.
																	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY
																			+ " If " + ChatColor.DARK_AQUA + target.getName() + ChatColor.GRAY
																			+ " has not handed over there sword, jail them for 5 minutes");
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
					// Returns as soon as the first task is scheduled, while the rest of the
					// countdown runs on later ticks.
					return true;

				}

			}
		}
		// Two or more arguments get the same reply as none.
		if (args.length > 1) {

			if (!p.hasPermission("pu.guard")) {
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " "
						+ plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {

				p.sendMessage(
						plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");

			}
		}
		// Reached with no arguments, with two or more, or without permission, so Bukkit also shows
		// the usage text.
		return false;

	}
}
