// Stand-in for the server API type Listener: a class whose @EventHandler methods the host calls.
package org.bukkit.event;

public interface Listener {
}
