// Stand-in for the server API type PiglinBrute.
package org.bukkit.entity;

public class PiglinBrute extends Monster {
}
