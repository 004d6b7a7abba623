package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayCommand implements CommandExecutor {
	
	// DEFINE THE PLUGIN
	static PrisonUtilities plugin = PrisonUtilities.getInstance();
	
	// EXECUTE ON COMMAND
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		
		// ONLY A PLAYER HAS A WORLD, SO ANY OTHER SENDER IS TOLD SO.
		if(!(sender instanceof Player)) {
			sender.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.RED + " Only players can use this command");
			return true;
		}
		// DEFINE THE PLAYER
		Player p = (Player) sender;
		
		// THE NAME CHECK LETS THIS EXECUTOR SERVE MORE THAN ONE COMMAND. ANY OTHER NAME FALLS
		// THROUGH WITH NO REPLY.
		if(cmd.getName().equalsIgnoreCase("day")) {
			if(!p.hasPermission("pu.day")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// CHANGE THE TIME IN THE WORLD
				p.getWorld().setTime(0);
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Changed the time to day in world: " +p.getWorld().getName());
				return true;
			}
		}
		// RETURNING FALSE MAKES BUKKIT ALSO SEND THE COMMAND'S USAGE TEXT.
		return false;
	}
}
