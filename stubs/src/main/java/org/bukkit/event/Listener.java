//Stand-in for the Bukkit API: a class whose handlers get events.
package org.bukkit.event;

public interface Listener {
}
