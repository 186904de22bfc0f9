// Stand-in for Bukkit's ChatColor: the colours SuperCalculator uses, each printed as its § code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GREEN('a'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
