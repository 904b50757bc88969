// Stand-in for the server API type Animals.
package org.bukkit.entity;

public class Animals extends LivingEntity {
}
