// Stand-in for the server API enum DyeColor: the colours the code names.
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, CYAN, PURPLE, BLUE, GREEN, RED, BLACK
}
