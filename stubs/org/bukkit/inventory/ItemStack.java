// Stand-in for the server API type ItemStack: a material, an amount, enchantments and the stack's own
// meta (none for AIR; armour gets ArmorMeta, a player head SkullMeta).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    Material type;
    int amount;
    ItemMeta meta;

    public ItemStack(Material type){ this(type, 1); }

    public ItemStack(Material type, int amount){
        this.type = type;
        this.amount = amount;
        if(type == Material.PLAYER_HEAD){
            meta = new SkullMeta();
        }else if(type.name().matches(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)")){
            meta = new ArmorMeta();
        }else if(type != Material.AIR){
            meta = new Damageable();
        }
    }

    public Material getType(){ return type; }
    public void setType(Material type){ this.type = type; }
    public int getAmount(){ return amount; }
    public void setAmount(int amount){ this.amount = amount; }
    /**
     * This stub returns the stack's own meta object, so edits apply without setItemMeta, unlike
     * Bukkit, whose getItemMeta returns a copy.
     */
    public ItemMeta getItemMeta(){ return meta; }
    public void setItemMeta(ItemMeta meta){ this.meta = meta; }
    public int getEnchantmentLevel(Enchantment enchantment){ return enchantments.getOrDefault(enchantment, 0); }
}
