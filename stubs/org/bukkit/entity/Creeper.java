// Stand-in for the server API type Creeper.
package org.bukkit.entity;

public class Creeper extends Monster {
}
