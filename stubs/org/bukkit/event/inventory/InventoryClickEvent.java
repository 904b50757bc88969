// Stand-in for the server API type InventoryClickEvent: a player clicks a raw slot of the open view
// holding an item on the cursor; raw slots past the open inventory are the player's own inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    final Player who;
    final int rawSlot;
    final ItemStack cursor;

    public InventoryClickEvent(Player who, int rawSlot, ItemStack cursor){
        this.who = who;
        this.rawSlot = rawSlot;
        this.cursor = cursor;
    }

    public Player getWhoClicked(){ return who; }
    public int getRawSlot(){ return rawSlot; }
    public ItemStack getCursor(){ return cursor; }

    public Inventory getClickedInventory(){
        Inventory top = who.getOpenInventory();
        return rawSlot < 0 ? null : rawSlot < top.items.length ? top : who.getInventory();
    }
}
