// Replacement for the companion plugin PJComputers: players with their computers by UUID, chunk claims
// by owner's UUID, the menu filler and close items, and its menus.
package net.syvilia.pjcomputers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.syvilia.pjLib.PJLib;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class PJComputers extends JavaPlugin {

    public final Map<UUID, PJPlayer> players = new HashMap<>();
    public final Map<Chunk, UUID> claims = new HashMap<>();

    public PJPlayer findPlayer(UUID id){ return players.get(id); }
    public boolean canModifyChunk(Chunk chunk){ return !claims.containsKey(chunk); }
    public ItemStack getWindow(DyeColor color){ return PJLib.getWindow(color); }

    public boolean canModifyChunk(Player p, Chunk chunk){
        UUID owner = claims.get(chunk);
        return owner == null || owner.equals(p.getUniqueId());
    }

    public ItemStack getItem(String name){
        return name.equals("close") ? PJLib.newItem(Material.BARRIER, "§c§lClose", "") : null;
    }

    public void openMenu(Player p, MenuType type){
        p.openInventory(Bukkit.createInventory(p, 54, "§l" + PJLib.format(type.name())));
    }
}
