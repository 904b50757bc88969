// Stand-in for the server API type Phantom.
package org.bukkit.entity;

public class Phantom extends LivingEntity {
}
