// Stand-in for the server API type SmallFireball.
package org.bukkit.entity;

public class SmallFireball extends Entity {

    public LivingEntity shooter;

    public void setShooter(LivingEntity shooter){ this.shooter = shooter; }
}
