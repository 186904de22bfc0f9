// Stand-in for Bukkit's CommandSender: whoever typed a command, and is told the answers.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
