// Stand-in for the server API type Slime.
package org.bukkit.entity;

public class Slime extends LivingEntity {
}
