// Stand-in for the server API type Location: a place in a world with a yaw and pitch in degrees;
// add and subtract change this location and return it.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {

    public World world;
    public double x, y, z;
    public float yaw, pitch;

    public Location(World world, double x, double y, double z){
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld(){ return world; }
    public double getX(){ return x; }
    public double getY(){ return y; }
    public double getZ(){ return z; }
    public Vector toVector(){ return new Vector(x, y, z); }
    public Location add(Vector v){ return add(v.x, v.y, v.z); }
    public Location subtract(double dx, double dy, double dz){ return add(-dx, -dy, -dz); }

    public Location add(double dx, double dy, double dz){
        x += dx;
        y += dy;
        z += dz;
        return this;
    }

    public Block getBlock(){
        return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    // The unit vector of the yaw and pitch: yaw 0 looks to +z, pitch 90 straight down.
    public Vector getDirection(){
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    @Override
    public Location clone(){
        Location copy = new Location(world, x, y, z);
        copy.yaw = yaw;
        copy.pitch = pitch;
        return copy;
    }
}
