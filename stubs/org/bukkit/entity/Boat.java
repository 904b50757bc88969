// Stand-in for the server API type Boat: an oak boat.
package org.bukkit.entity;

import org.bukkit.Material;

public class Boat extends Entity {

    public Material getBoatMaterial(){ return Material.OAK_BOAT; }
}
