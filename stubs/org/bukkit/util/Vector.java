// Stand-in for the server API type Vector: multiply and subtract change this vector and return it.
package org.bukkit.util;

public class Vector {

    public double x, y, z;

    public Vector(double x, double y, double z){
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double length(){ return Math.sqrt(x * x + y * y + z * z); }

    public Vector multiply(double m){
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector subtract(Vector v){
        x -= v.x;
        y -= v.y;
        z -= v.z;
        return this;
    }
}
