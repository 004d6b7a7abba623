/*
 * Holds static player helpers that share the plugin instance, read once at class load.
 */
package me.josh.prisonutilities.utils;

import me.josh.prisonutilities.PrisonUtilities;

import org.bukkit.entity.Player;

public class Methods {
	
	static PrisonUtilities plugin = PrisonUtilities.getInstance();

	static public void getCurrentGang(Player p) {
		
	}
}
