// Stand-in for the server API type PotionEffect: an effect type with its duration in ticks (the amplifier is not kept).
package org.bukkit.potion;

public class PotionEffect {

    public final PotionEffectType type;
    public final int duration;

    public PotionEffect(PotionEffectType type, int duration, int amplifier){
        this.type = type;
        this.duration = duration;
    }

    public PotionEffectType getType(){ return type; }
}
