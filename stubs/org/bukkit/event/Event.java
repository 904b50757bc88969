// Stand-in for the server API type Event: what the host hands to the handlers; a handler may cancel it.
package org.bukkit.event;

public class Event {

    /**
     * Any event can be cancelled here, unlike Bukkit.
     */
    public boolean cancelled;

    public void setCancelled(boolean cancel){ cancelled = cancel; }
}
