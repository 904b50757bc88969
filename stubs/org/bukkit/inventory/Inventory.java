// Stand-in for the server API type Inventory: a titled row of slots (null or AIR when empty).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    public final ItemStack[] items;
    final InventoryType type;
    final String title;
    // How many slots from the start hold storage that addItem may fill.
    int storage;

    public Inventory(InventoryType type, int size, String title){
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
        this.storage = size;
    }

    public InventoryType getType(){ return type; }
    public String getTitle(){ return title; }
    public ItemStack getItem(int slot){ return items[slot]; }
    public void setItem(int slot, ItemStack item){ items[slot] = item; }

    public int firstEmpty(){
        for(int i = 0; i < storage; i++){
            if(items[i] == null || items[i].getType() == Material.AIR || items[i].getAmount() < 1){
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike Bukkit, never merges stacks; when full the item is lost.
     */
    public void addItem(ItemStack item){
        int slot = firstEmpty();
        if(slot > -1){
            items[slot] = item;
        }
    }
}
