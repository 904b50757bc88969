// Stand-in for the server API type Bukkit: static access to the one running server (Server).
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

    // A test starts from a fresh server state by putting a new Server here.
    public static Server server = new Server();

    public static Server getPluginManager(){ return server; }
    public static Server getScheduler(){ return server; }
    public static Player getPlayer(UUID id){ return server.players.get(id); }

    public static OfflinePlayer getOfflinePlayer(UUID id){
        Player p = getPlayer(id);
        return p != null ? p : () -> id;
    }

    /**
     * Unlike Bukkit, the owner is dropped and the size is unchecked.
     */
    public static Inventory createInventory(Player owner, int size, String title){
        return new Inventory(InventoryType.CHEST, size, title);
    }
}
