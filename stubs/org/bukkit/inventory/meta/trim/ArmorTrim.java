// Stand-in for the server API type ArmorTrim: the material of a trim.
package org.bukkit.inventory.meta.trim;

public class ArmorTrim {

    final TrimMaterial material;

    public ArmorTrim(TrimMaterial material){ this.material = material; }

    public TrimMaterial getMaterial(){ return material; }
}
