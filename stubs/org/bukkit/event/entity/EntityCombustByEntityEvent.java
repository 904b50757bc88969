// Stand-in for the server API type EntityCombustByEntityEvent: one entity sets another on fire.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityCombustByEntityEvent extends Event {

    final Entity combuster, entity;

    public EntityCombustByEntityEvent(Entity combuster, Entity entity){
        this.combuster = combuster;
        this.entity = entity;
    }

    public Entity getCombuster(){ return combuster; }
    public Entity getEntity(){ return entity; }
}
