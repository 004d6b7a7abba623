/* Stand-in for the Bukkit API (stubs/), written for PrisonUtilities from its callers; not the real API. */
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GRAY('7'), GREEN('a'), RED('c'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The formatting code as chat reads it: the section sign and the code's character. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
