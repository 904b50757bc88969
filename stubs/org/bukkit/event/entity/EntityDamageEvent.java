// Stand-in for the server API type EntityDamageEvent: damage about to be dealt, which handlers may change.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

    public enum DamageCause { FALL, CONTACT }

    final Entity entity;
    final DamageCause cause;
    double damage;

    public EntityDamageEvent(Entity entity, DamageCause cause, double damage){
        this.entity = entity;
        this.cause = cause;
        this.damage = damage;
    }

    public Entity getEntity(){ return entity; }
    public DamageCause getCause(){ return cause; }
    public double getDamage(){ return damage; }
    public void setDamage(double damage){ this.damage = damage; }
}
