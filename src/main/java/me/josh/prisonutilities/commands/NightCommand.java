package me.josh.prisonutilities.commands;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightCommand implements CommandExecutor {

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
		
		// THE NAME CHECK LETS THIS EXECUTOR SERVE MORE THAN ONE COMMAND. ANY OTHER NAME GETS NO
		// REPLY.
		if(cmd.getName().equalsIgnoreCase("night")) {
			if(!p.hasPermission("pu.night")) {
				// SEND MESSAGE
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + " " + plugin.getConfig().getString("Messages.NoPermission").replace("&", "§"));
			} else {
				// A WORLD DAY IS 24000 TICKS WITH MIDNIGHT AT 18000. 19000 IS 1000 TICKS PAST
				// MIDNIGHT, IN THE SENDER'S WORLD ONLY.
				p.getWorld().setTime(19000);
				p.sendMessage(plugin.getConfig().getString("Prefix").replace("&", "§") + ChatColor.GRAY + " Changed the time to night in world: " + p.getWorld().getName());
				return true;
			}
		}
		// FALSE UNLESS THE TIME CHANGED, SO BUKKIT ALSO SENDS THE USAGE TEXT.
		return false;
	}
}
