// Stand-in for the server API type LivingEntity: equipment, potion effects (adding one fires
// EntityPotionEffectEvent first) and an eye height of 1.62.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {

    public final PlayerInventory equipment = new PlayerInventory();
    public final List<PotionEffect> effects = new ArrayList<>();

    public PlayerInventory getEquipment(){ return equipment; }
    /**
     * Fixed 1.62 eye height for every type, unlike Bukkit.
     */
    public Location getEyeLocation(){ return getLocation().add(0, 1.62, 0); }

    public boolean hasPotionEffect(PotionEffectType type){
        return effects.stream().anyMatch(e -> e.getType() == type);
    }

    /**
     * Duplicates of one type are kept, unlike Bukkit.
     */
    public void addPotionEffect(PotionEffect effect){
        if(!Bukkit.server.callEvent(new EntityPotionEffectEvent(this, effect)).cancelled){
            effects.add(effect);
        }
    }
}
