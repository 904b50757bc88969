// Stand-in for the server API type Spider.
package org.bukkit.entity;

public class Spider extends Monster {
}
