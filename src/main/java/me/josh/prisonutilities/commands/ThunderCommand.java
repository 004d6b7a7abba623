package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ThunderCommand implements CommandExecutor{
	
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
					
		// Only a player has a world, so any other sender is told so.
		if(!(sender instanceof Player)) {
			sender.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Only players can use this command");
			return true;
		}
		//Get the player
		Player p = (Player)sender;
				
		if (cmd.getName().equalsIgnoreCase("thunder")){
			if (!p.hasPermission("pu.thunder")){
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
				
			} else {
				// Thunder only shows while a storm is active, so both flags are set. Only the
				// sender's current world changes.
				p.getWorld().setStorm(true);
				p.getWorld().setThundering(true);
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Changed the weather to thundering in world: "
						+ p.getWorld().getName());			
				return true;
			}
		}
		
				
		// Unless the weather changed, returning false makes Bukkit also print the command's usage.
		return false;
		
	}

}
