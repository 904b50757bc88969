// Stand-in for the server API type EntityTargetEvent: a mob picks a target, for a reason.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityTargetEvent extends Event {

    public enum TargetReason { CLOSEST_PLAYER, TARGET_ATTACKED_ENTITY }

    final Entity entity;
    final LivingEntity target;
    final TargetReason reason;

    public EntityTargetEvent(Entity entity, LivingEntity target, TargetReason reason){
        this.entity = entity;
        this.target = target;
        this.reason = reason;
    }

    public Entity getEntity(){ return entity; }
    public LivingEntity getTarget(){ return target; }
    public TargetReason getReason(){ return reason; }
}
