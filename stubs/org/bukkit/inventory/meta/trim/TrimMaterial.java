// Stand-in for the server API type TrimMaterial.
package org.bukkit.inventory.meta.trim;

public enum TrimMaterial {
    GOLD, IRON
}
