/* Stand-in for a Minecraft server (stubs/), written for PrisonUtilities from its callers; not the real server. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

/** Whoever runs commands: a player, or the server's console. Keeps and prints every message it receives. */
public class StandInSender implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<String>();

	public StandInSender(String name, boolean op, String... permissions) {
		this.name = name;
		this.op = op;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/** Every message received so far, in order. */
	public List<String> getMessages() {
		return messages;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}
}
