// Replacement for the companion plugin PJEnchants: an item's enchantment level is read from its lore,
// a line such as "Forging 2" (0 when absent).
package net.syvilia.pjenchants;

import net.syvilia.pjLib.PJLib;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class PJEnchants extends JavaPlugin {

    public static boolean hasEnchantment(ItemStack item, Enchant enchant){ return getEnchantLevel(item, enchant) > 0; }

    public static int getEnchantLevel(ItemStack item, Enchant enchant){
        ItemMeta meta = item.getItemMeta();
        String name = PJLib.format(enchant.name()) + " ";
        if(meta != null && meta.lore != null){
            for(String line : meta.lore){
                if(line.startsWith(name)){
                    return Integer.parseInt(line.substring(name.length()));
                }
            }
        }
        return 0;
    }
}
