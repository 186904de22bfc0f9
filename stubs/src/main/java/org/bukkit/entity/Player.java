// Stand-in for Bukkit's Player: a name, a UUID fixed by that name, and a chat window to print to.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream chat;

	public Player(String name, PrintStream chat) {
		this.name = name;
		this.chat = chat;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		chat.println(message);
	}
}
