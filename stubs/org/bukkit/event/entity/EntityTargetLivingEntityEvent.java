// Stand-in for the server API type EntityTargetLivingEntityEvent: a mob picks a living target.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class EntityTargetLivingEntityEvent extends EntityTargetEvent {

    public EntityTargetLivingEntityEvent(Entity entity, LivingEntity target, TargetReason reason){
        super(entity, target, reason);
    }
}
