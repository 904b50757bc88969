// Stand-in for the server API type Piglin.
package org.bukkit.entity;

public class Piglin extends Monster {
}
