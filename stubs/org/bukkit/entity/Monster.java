// Stand-in for the server API type Monster: a hostile mob with a target.
package org.bukkit.entity;

public class Monster extends LivingEntity {

    public LivingEntity target;

    public void setTarget(LivingEntity target){ this.target = target; }
}
