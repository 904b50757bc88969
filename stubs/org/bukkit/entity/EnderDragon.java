// Stand-in for the server API type EnderDragon.
package org.bukkit.entity;

public class EnderDragon extends LivingEntity {
}
