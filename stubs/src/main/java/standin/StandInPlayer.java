/* Stand-in for a Minecraft server (stubs/), written for PrisonUtilities from its callers; not the real server. */
package standin;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A joined player. */
public class StandInPlayer extends StandInSender implements Player {
	private final World world;
	private final Inventory enderChest = new Inventory() {
		@Override
		public String toString() {
			return getName() + "'s ender chest";
		}
	};
	private InventoryView openInventory;

	public StandInPlayer(String name, boolean op, World world, String... permissions) {
		super(name, op, permissions);
		this.world = world;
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
		System.out.println("[" + getName() + "] opened " + inventory);
		return openInventory;
	}

	/** The view last opened, or null. */
	public InventoryView getOpenInventory() {
		return openInventory;
	}
}
