// Stand-in for the server API enum GameMode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE
}
