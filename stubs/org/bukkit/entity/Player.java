// Stand-in for the server API type Player: an online player with an inventory, an ender chest, the
// inventory it has open, and the messages and sounds it was sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements OfflinePlayer, CommandSender {

    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final Inventory enderChest = new Inventory(InventoryType.CHEST, 27, "Ender Chest");
    public boolean op, sneaking;
    public GameMode gameMode = GameMode.SURVIVAL;
    Inventory open;

    public boolean isOp(){ return op; }
    public boolean isSneaking(){ return sneaking; }
    public GameMode getGameMode(){ return gameMode; }
    public PlayerInventory getInventory(){ return equipment; }
    public Inventory getEnderChest(){ return enderChest; }
    public void sendMessage(String message){ messages.add(message); }
    public void playSound(Location loc, Sound sound, float volume, float pitch){ sounds.add(sound); }

    public Inventory getOpenInventory(){
        return open != null ? open : new Inventory(InventoryType.CRAFTING, 5, "Crafting");
    }

    public void openInventory(Inventory inv){
        if(open != null){
            closeInventory();
        }
        // No InventoryOpenEvent is fired here, unlike Bukkit.
        open = inv;
    }

    // Host action: the player closes the open inventory.
    public void closeInventory(){
        Bukkit.server.callEvent(new InventoryCloseEvent(this));
        open = null;
    }
}
