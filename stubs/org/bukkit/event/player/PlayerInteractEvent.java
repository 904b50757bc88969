// Stand-in for the server API type PlayerInteractEvent: a player clicks air or a block with the item
// in the main hand (no item when the hand is empty).
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {

    final Player player;
    final Action action;
    final Block clicked;

    public PlayerInteractEvent(Player player, Action action, Block clicked){
        this.player = player;
        this.action = action;
        this.clicked = clicked;
    }

    public Player getPlayer(){ return player; }
    public Action getAction(){ return action; }
    public Block getClickedBlock(){ return clicked; }

    /**
     * Main hand only; Bukkit may return the off-hand item.
     */
    public ItemStack getItem(){
        ItemStack hand = player.getInventory().getItemInMainHand();
        return hand.getType() == Material.AIR ? null : hand;
    }
}
