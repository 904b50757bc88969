// Stand-in for the server API type Biome: a few biomes, each with its game key such as "minecraft:plains".
package org.bukkit.block;

public enum Biome {
    PLAINS, OLD_GROWTH_PINE_TAIGA, OLD_GROWTH_SPRUCE_TAIGA, DEEP_DARK;

    public String getKey(){ return "minecraft:" + name().toLowerCase(); }
}
