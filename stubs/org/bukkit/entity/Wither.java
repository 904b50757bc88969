// Stand-in for the server API type Wither.
package org.bukkit.entity;

public class Wither extends Monster {
}
