// Stand-in for the server API enum InventoryType.
package org.bukkit.event.inventory;

public enum InventoryType {
    WORKBENCH, CHEST, PLAYER, CRAFTING
}
