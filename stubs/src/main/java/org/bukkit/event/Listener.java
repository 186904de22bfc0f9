// Stand-in for Bukkit's Listener: marks a class that registers for events.
package org.bukkit.event;

public interface Listener {
}
