// Stand-in for the server API type Entity: a thing in a world; getLocation returns a copy.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {

    final UUID uuid = UUID.randomUUID();
    public final List<Entity> passengers = new ArrayList<>();
    public World world;
    public Location location;
    public Vector velocity;
    public int fireTicks, freezeTicks;

    public UUID getUniqueId(){ return uuid; }
    public World getWorld(){ return world; }
    public Location getLocation(){ return location.clone(); }
    /**
     * Returns nothing, unlike Bukkit's teleport, which returns a boolean.
     */
    public void teleport(Location loc){ location = loc.clone(); }
    public void remove(){ world.entities.remove(this); }
    /**
     * Live list, unlike Bukkit's unmodifiable copy.
     */
    public List<Entity> getPassengers(){ return passengers; }
    public void setVelocity(Vector velocity){ this.velocity = velocity; }
    public void setFireTicks(int ticks){ fireTicks = ticks; }
    public void setFreezeTicks(int ticks){ freezeTicks = ticks; }
}
