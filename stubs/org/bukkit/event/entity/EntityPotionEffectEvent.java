// Stand-in for the server API type EntityPotionEffectEvent: an effect is about to be added to an entity.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.potion.PotionEffect;

public class EntityPotionEffectEvent extends Event {

    final LivingEntity entity;
    final PotionEffect newEffect;

    public EntityPotionEffectEvent(LivingEntity entity, PotionEffect newEffect){
        this.entity = entity;
        this.newEffect = newEffect;
    }

    public LivingEntity getEntity(){ return entity; }
    public PotionEffect getNewEffect(){ return newEffect; }
}
