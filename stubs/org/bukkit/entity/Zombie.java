// Stand-in for the server API type Zombie.
package org.bukkit.entity;

public class Zombie extends Monster {
}
