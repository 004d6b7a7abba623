/* Stand-in for the Bukkit API (stubs/), written for PrisonUtilities from its callers; not the real API. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	/** True for an operator or a holder of the permission. */
	boolean hasPermission(String permission);

	boolean isOp();
}
