/*
 * Handles the armour command: a guard names a player, who is warned to drop their armour and is
 * then shown a five-step countdown. Meanwhile the guard gets matching updates and finally a
 * reminder to jail the player if they did not comply. The countdown is a chain of scheduler tasks,
 * each one scheduling the next 20 ticks later, so no loop or timer state is held. Messages are
 * built from the config's Prefix and Messages.NoPermission strings, with ampersand codes turned
 * into section-sign colour codes.
 */
package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ArmourCommand implements CommandExecutor {
	/**
	 * Read once when the class is first loaded, which happens during onEnable after the plugin
	 * instance is assigned.
	 */
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	/**
	 * The argument count picks the branch: none or more than one gets a prompt for a single player
	 * name, and exactly one starts the countdown; every branch checks pu.guard first.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		CommandSender p = sender;
		if(cmd.getName().equalsIgnoreCase("armour") && args.length < 1){
			if(!p.hasPermission("pu.guard")){
				// Every & in the config text becomes §, the character Minecraft uses for colour
				// codes, so &c in the file shows as red.
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}else{
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
			}
		}
		if(args.length == 1){
			if(!p.hasPermission("pu.guard")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}else{
					final Player target = Bukkit.getServer().getPlayer(args[0]);
				    // Refuses a name that matches no online player, and also refuses operators and
				    // other holders of pu.guard, so one guard cannot run this on another.
				    if (target == null || target.isOp() || target.hasPermission("pu.guard"))
				    {
				        p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Error: Please check player");
				        return false;
				    }
				    target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " Drop your armour or you will be jailed " + ChatColor.DARK_PURPLE + "--ARMOUR--");
				    target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " Drop your armour or you will be jailed " + ChatColor.DARK_PURPLE + "--ARMOUR--");
				    target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " Drop your armour or you will be jailed " + ChatColor.DARK_PURPLE + "--ARMOUR--");
				    target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " Drop your armour or you will be jailed " + ChatColor.DARK_PURPLE + "--ARMOUR--");
				    target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " The 5 second countdown will start now " + ChatColor.DARK_PURPLE + "--ARMOUR--");
				    // 20 ticks is one second at the normal 20 ticks per second; the nested tasks
				    // fire at 20, 40, 60, 80, 100 and 120 ticks, so the five countdown steps land
				    // a second apart and the final order comes six seconds after the command.
				    Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
				    {
				        public void run()
				        {
				        	target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " 5 seconds remaining " + ChatColor.DARK_PURPLE + "--ARMOUR--");
				        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 5 Seconds Left");
				        	// Each task schedules the next one only after it runs, so the steps
				        	// cannot overlap or arrive out of order.
				        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
						    {
						        public void run()
						        {
						        	target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " 4 seconds remaining " + ChatColor.DARK_PURPLE + "--ARMOUR--");
						        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 4 Seconds Left");
						        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
								    {
								        public void run()
								        {
								        	target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " 3 seconds remaining " + ChatColor.DARK_PURPLE + "--ARMOUR--");
								        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 3 Seconds Left");
								        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
										    {
										        public void run()
										        {
										        	target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " 2 seconds remaining " + ChatColor.DARK_PURPLE + "--ARMOUR--");
										        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 2 Seconds Left");
										        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
												    {
												        public void run()
												        {
												        	target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " 1 seconds remaining " + ChatColor.DARK_PURPLE + "--ARMOUR--");
												        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.DARK_RED + " 1 Seconds Left");
											        	Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable()
												    {
												        public void run()
												        {
												        	// Last link of the chain: the player gets the final
												        	// order and the guard is told to jail them for five
												        	// minutes; nothing here checks whether the armour
												        	// was actually dropped.
												        	target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " Hand over your armour now or jail! " + ChatColor.DARK_PURPLE + "--ARMOUR--");
												        	target.sendMessage(ChatColor.DARK_PURPLE + "--ARMOUR--" + ChatColor.DARK_AQUA + " See /rules for more information! " + ChatColor.DARK_PURPLE + "--ARMOUR--");
												        	p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " If " + ChatColor.DARK_AQUA + target.getName() + ChatColor.GRAY + " has not handed over there armour, jail them for 5 minutes");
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
				    // Returning true stops Bukkit from printing the usage text, and the countdown
				    // keeps running on its own after this returns.
				    return true;
				}
			}
		// Two or more words get the same prompt as none, since only one target name is accepted.
		if(args.length > 1){
			if(!p.hasPermission("pu.guard")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			}else{
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Please specify a player");
			}
		}
		// Every path but a started countdown returns false, which makes Bukkit also show the
		// command's usage text from plugin.yml.
		return false;
	}
}
