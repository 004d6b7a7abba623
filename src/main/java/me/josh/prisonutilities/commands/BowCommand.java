/*
 * Handles the bow command: a guard names one player, who is told four times to drop their bow and
 * is then counted down from five. The guard receives each step plus a closing instruction to jail
 * the player if the bow was not handed over. The countdown is a nested series of scheduler tasks,
 * each queueing the next one 20 ticks later, with the target and sender captured by the anonymous
 * classes. It follows the same flow and permission node as the armour command and differs only in
 * wording.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BowCommand implements CommandExecutor {
	/**
	 * Set when the class is first loaded, which happens when onEnable constructs the executor
	 * after assigning the plugin instance.
	 */
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		// Zero arguments asks for a player name; the command-name check applies only to this first
		// branch, and the later branches test the argument count alone.
		if(cmd.getName().equalsIgnoreCase("bow") && args.length < 1){
			if(!p.hasPermission("pu.guard")){
				// Prefix and NoPermission come from config.yml, with each & swapped for § so that
				// colour codes written with ampersands display.
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}else{
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
			}
		}
		if(args.length == 1){
			if(!p.hasPermission("pu.guard")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}else{
				// Looks up an online player by the given name; null means nobody matched.
				final Player target = Bukkit.getServer().getPlayer(args[0]);
				    // Operators and pu.guard holders are rejected along with unknown names, and
				    // returning false here also shows the usage line.
				    if (target == null || target.isOp() || target.hasPermission("pu.guard"))
				    {
				        p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Error: Please check player");
				        return false;
				    }
				    target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " Drop your bow or you will be jailed " + ChatColor.DARK_PURPLE + "--BOW--");
				    target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " Drop your bow or you will be jailed " + ChatColor.DARK_PURPLE + "--BOW--");
				    target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " Drop your bow or you will be jailed " + ChatColor.DARK_PURPLE + "--BOW--");
				    target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " Drop your bow or you will be jailed " + ChatColor.DARK_PURPLE + "--BOW--");
				    // These five messages go out at once, before the first task; the countdown
				    // proper starts one second later.
				    target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " The 5 second countdown will start now " + ChatColor.DARK_PURPLE + "--BOW--");
				    // Delays are in server ticks: each 20L is one second at 20 ticks per second,
				    // and since each task schedules the next, the steps fire at 1, 2, 3, 4, 5 and
				    // 6 seconds after the command.
				    Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
				    {
				        public void run()
				        {
				        	target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " 5 seconds remaining " + ChatColor.DARK_PURPLE + "--BOW--");
				        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 5 Seconds Left");
				        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
						    {
						        public void run()
						        {
						        	target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " 4 seconds remaining " + ChatColor.DARK_PURPLE + "--BOW--");
						        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 4 Seconds Left");
						        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
								    {
								        public void run()
								        {
								        	target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " 3 seconds remaining " + ChatColor.DARK_PURPLE + "--BOW--");
								        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 3 Seconds Left");
								        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
										    {
										        public void run()
										        {
										        	target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " 2 seconds remaining " + ChatColor.DARK_PURPLE + "--BOW--");
										        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 2 Seconds Left");
										        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
												    {
												        public void run()
												        {
												        	target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " 1 seconds remaining " + ChatColor.DARK_PURPLE + "--BOW--");
												        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 1 Seconds Left");
												        Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
												    {
												        public void run()
												        {
												        	// The sixth task only sends text; whether the player
												        	// complied is left for the guard to judge.
												        	target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " Hand over your bow now or jail! " + ChatColor.DARK_PURPLE + "--BOW--");
												        	target.sendMessage(ChatColor.DARK_PURPLE + "--BOW--" + ChatColor.DARK_AQUA + " See /rules for more information! " + ChatColor.DARK_PURPLE + "--BOW--");
												        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " If " + ChatColor.DARK_AQUA + target.getName() + ChatColor.GRAY + " has not handed over there bow, jail them for 5 minutes");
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
				    // True suppresses the usage message, and the scheduled tasks continue
				    // independently.
				    return true;
			}
		}
		// More than one argument is treated like none, because only a single player name is
		// accepted.
		if(args.length > 1){
			if(!p.hasPermission("pu.guard")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}else{
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
			}
		}
		// Returning false on every path but a started countdown also makes Bukkit print the usage
		// line from plugin.yml.
		return false;
	}
}
