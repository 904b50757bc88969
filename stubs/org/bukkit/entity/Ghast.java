// Stand-in for the server API type Ghast.
package org.bukkit.entity;

public class Ghast extends LivingEntity {
}
