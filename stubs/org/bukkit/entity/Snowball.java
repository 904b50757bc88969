// Stand-in for the server API type Snowball: a thrown snowball, shown as the item it carries.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Snowball extends Entity {

    public LivingEntity shooter;
    public ItemStack item = new ItemStack(Material.SNOWBALL);

    public LivingEntity getShooter(){ return shooter; }
    public void setShooter(LivingEntity shooter){ this.shooter = shooter; }
    public ItemStack getItem(){ return item; }
    public void setItem(ItemStack item){ this.item = item; }
}
