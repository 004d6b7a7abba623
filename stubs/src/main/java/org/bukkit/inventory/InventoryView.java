/* Stand-in for the Bukkit API (stubs/), written for PrisonUtilities from its callers; not the real API. */
package org.bukkit.inventory;

/** What a player has open: the top inventory is the one they opened. */
public abstract class InventoryView {
	public abstract Inventory getTopInventory();
}
