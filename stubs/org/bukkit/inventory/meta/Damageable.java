// Stand-in for the server API type Damageable: the damage an item has taken. Every meta is one, with
// the material's durability as its maximum damage.
package org.bukkit.inventory.meta;

import org.bukkit.Material;

public class Damageable extends ItemMeta {

    final int maxDamage;
    int damage;

    public Damageable(Material type){ maxDamage = type.getMaxDurability(); }

    public int getDamage(){ return damage; }
    public void setDamage(int damage){ this.damage = damage; }
    public int getMaxDamage(){ return maxDamage; }
}
