/* Stand-in for a Minecraft server (stubs/), written for PrisonUtilities from its callers; not the real server. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A joined player: keeps and prints every message it receives. */
public class StandInPlayer implements Player {
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	private final World world;
	private final List<String> messages = new ArrayList<String>();
	private final Inventory enderChest = new Inventory() {
		@Override
		public String toString() {
			return name + "'s ender chest";
		}
	};
	private InventoryView openInventory;

	public StandInPlayer(String name, boolean op, World world, String... permissions) {
		this.name = name;
		this.op = op;
		this.world = world;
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

	public World getWorld() {
		return world;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public InventoryView openInventory(final Inventory inventory) {
		openInventory = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return inventory;
			}
		};
		System.out.println("[" + name + "] opened " + inventory);
		return openInventory;
	}

	/** The view last opened, or null. */
	public InventoryView getOpenInventory() {
		return openInventory;
	}
}
