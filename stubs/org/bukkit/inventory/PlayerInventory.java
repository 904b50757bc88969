// Stand-in for the server API types PlayerInventory and EntityEquipment: 36 storage slots (0 the
// held one), armour in 36-39 (boots to helmet) and the off hand in 40. The hand and armour slots return
// the stack in the slot itself, AIR when empty.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {

    public PlayerInventory(){
        super(InventoryType.PLAYER, 41, "Inventory");
        storage = 36;
    }

    public ItemStack getItemInMainHand(){ return slot(0); }
    public ItemStack getHelmet(){ return slot(39); }
    public void setHelmet(ItemStack item){ setItem(39, item); }
    public ItemStack[] getArmorContents(){ return Arrays.copyOfRange(items, 36, 40); }

    ItemStack slot(int i){
        if(items[i] == null){
            items[i] = new ItemStack(Material.AIR);
        }
        return items[i];
    }
}
