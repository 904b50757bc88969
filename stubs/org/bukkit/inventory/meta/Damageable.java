// Stand-in for the server API type Damageable: the damage an item has taken. Every meta is one.
package org.bukkit.inventory.meta;

public class Damageable extends ItemMeta {

    int damage;

    public int getDamage(){ return damage; }
    public void setDamage(int damage){ this.damage = damage; }
}
