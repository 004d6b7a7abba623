/*
 * HANDLES /DRUG FOR SENDERS WITH PU.GUARD. WITH ONE ARGUMENT IT LOOKS UP AN ONLINE PLAYER, WARNS
 * THEM, AND STARTS A COUNTDOWN BUILT FROM NESTED SCHEDULED TASKS. EACH TASK SENDS ONE STEP TO BOTH
 * THE TARGET AND THE SENDER, THEN SCHEDULES THE NEXT STEP 20 TICKS LATER. THE LAST STEP TELLS THE
 * SENDER TO JAIL THE TARGET. ZERO ARGUMENTS, OR MORE THAN ONE, ONLY GET A PROMPT TO NAME A PLAYER.
 * THE COUNTDOWN ONLY SENDS MESSAGES: NOTHING HERE CHECKS THE TARGET'S ITEMS OR JAILS ANYONE.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DrugCommand implements CommandExecutor {

	// DEFINE THE PLUGIN
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	// EXECUTE ON COMMAND
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, final String[] args) {
		
		// DEFINE THE SENDER
		final CommandSender p = sender;
		
		// COMMAND: /DRUG
		if (cmd.getName().equalsIgnoreCase("drug") && args.length < 1) {
			// WITHOUT PU.GUARD THE SENDER GETS THE NO-PERMISSION MESSAGE, AND THE METHOD STILL
			// REACHES RETURN FALSE AT THE END.
			if(!p.hasPermission("pu.guard")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
			}
		}
		
		// COMMAND: /DRUG <PLAYER>
		if (args.length == 1) {
			// ALL THREE ARGUMENT-COUNT BRANCHES CHECK THE SAME PU.GUARD PERMISSION, SO A SENDER
			// WITHOUT IT ONLY EVER SEES THE NO-PERMISSION MESSAGE.
			if(!p.hasPermission("pu.guard")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// LOOK UP THE TARGET BY NAME (ARGS: 0)
				final Player target = Bukkit.getServer().getPlayer(args[0]);
				
				// GETPLAYER RETURNS NULL WHEN NO ONLINE PLAYER MATCHES, SO THE NULL TEST MUST COME
				// FIRST. OPS AND OTHER GUARDS ARE ALSO REFUSED AS TARGETS.
				if(target == null || target.isOp() || target.hasPermission("pu.guard")) {
					// SEND A MESSAGE
					p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Error: Please check player");
					// RETURNING FALSE HERE MAKES BUKKIT SEND THE USAGE TEXT AFTER THE ERROR LINE.
					return false;
				} else {
					// SEND MESSAGES TO THE TARGET
					target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " Drop your drug or you will be jailed " + ChatColor.DARK_PURPLE + "--DRUG--");
					// THE SAME WARNING GOES OUT FOUR TIMES IN A ROW, BEFORE THE COUNTDOWN NOTICE
					// BELOW.
					target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " Drop your drug or you will be jailed " + ChatColor.DARK_PURPLE + "--DRUG--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " Drop your drug or you will be jailed " + ChatColor.DARK_PURPLE + "--DRUG--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " Drop your drug or you will be jailed " + ChatColor.DARK_PURPLE + "--DRUG--");
					target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " The 5 second countdown will start now " + ChatColor.DARK_PURPLE + "--DRUG--");
					// DELAYED MESSAGES: 5 - 1
					Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
						// TARGET AND P ARE FINAL SO THESE ANONYMOUS RUNNABLES CAN CAPTURE THEM AND
						// USE THEM ON LATER TICKS.
						@Override
						public void run() {
							// SEND DELAYED MESSAGE
							target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " 5 seconds remaining " + ChatColor.DARK_PURPLE + "--DRUG--");
							// THE SENDER GETS A SHORTER COPY OF EACH STEP, WITH THE CONFIGURED
							// PREFIX.
							p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 5 Seconds Left");
							// EACH TASK SCHEDULES THE NEXT ONE ONLY WHEN IT RUNS, SO THE 20-TICK
							// DELAYS ADD UP. 5 COMES AT TICK 20, THEN 4 AT 40, 3 AT 60, 2 AT 80, 1
							// AT 100, AND THE FINAL WARNING AT 120. AT 20 TICKS PER SECOND THE
							// STEPS ARE ABOUT ONE SECOND APART.
							Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
								@Override
								public void run() {
									// SEND DELAYED MESSAGE
									target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " 4 seconds remaining " + ChatColor.DARK_PURPLE + "--DRUG--");
									p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 4 Seconds Left");
									Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
										@Override
										public void run() {
											// SEND DELAYED MESSAGE
											target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " 3 seconds remaining " + ChatColor.DARK_PURPLE + "--DRUG--");
											p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 3 Seconds Left");
											Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
												@Override
												public void run() {
													// SEND DELAYED MESSAGE
													target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " 2 seconds remaining " + ChatColor.DARK_PURPLE + "--DRUG--");
													p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 2 Seconds Left");
													Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
														@Override
														public void run() {
															// SEND DELAYED MESSAGE
															target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " 1 seconds remaining " + ChatColor.DARK_PURPLE + "--DRUG--");
															p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 1 Seconds Left");
															Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
																@Override
																public void run() {
																	// SEND DELAYED MESSAGE
																	target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " Hand over your drug now or jail! " + ChatColor.DARK_PURPLE + "--DRUG--");
																	target.sendMessage(ChatColor.DARK_PURPLE + "--DRUG--" + ChatColor.DARK_AQUA + " See /rules for more information! " + ChatColor.DARK_PURPLE + "--DRUG--");
																	// THE LAST STEP NAMES THE TARGET AND LEAVES THE
																	// DECISION TO THE SENDER. NO FURTHER TASK IS
																	// SCHEDULED AFTER THIS ONE.
																	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " If " + ChatColor.DARK_AQUA + target.getName() + ChatColor.GRAY + " has not handed over there drug, jail them for 5 minutes");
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
					// TRUE COMES BACK AS SOON AS THE FIRST TASK IS QUEUED, BEFORE ANY COUNTDOWN
					// STEP HAS RUN.
					return true;
				}
			}
		}

		// TOO MANY ARGUMENTS
		if (args.length > 1) {
			// MORE THAN ONE ARGUMENT GETS THE SAME PROMPT AS NONE, THEN FALLS THROUGH TO RETURN
			// FALSE.
			if (!p.hasPermission("pu.guard")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
			}
		}
		// FALSE UNLESS THE COUNTDOWN STARTED, SO BUKKIT ALSO SENDS THE USAGE TEXT.
		return false;
	}
}
