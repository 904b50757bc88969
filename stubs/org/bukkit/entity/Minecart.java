// Stand-in for the server API type Minecart: a plain minecart.
package org.bukkit.entity;

import org.bukkit.Material;

public class Minecart extends Entity {

    public Material getMinecartMaterial(){ return Material.MINECART; }
}
