// Stand-in for the server API type ArmorMeta: an armour piece's meta, with its trim if it has one.
package org.bukkit.inventory.meta;

import org.bukkit.inventory.meta.trim.ArmorTrim;

public class ArmorMeta extends Damageable {

    public ArmorTrim trim;

    public boolean hasTrim(){ return trim != null; }
    public ArmorTrim getTrim(){ return trim; }
}
