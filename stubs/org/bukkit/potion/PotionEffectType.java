// Stand-in for the server API type PotionEffectType: the effects the code gives.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, SLOWNESS, MINING_FATIGUE, GLOWING
}
