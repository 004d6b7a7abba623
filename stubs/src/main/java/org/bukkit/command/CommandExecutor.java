/* Stand-in for the Bukkit API (stubs/), written for PrisonUtilities from its callers; not the real API. */
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false to have the command's usage sent to the sender too. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
