// Stand-in for the server API type Enchantment: the enchantment the code reads.
package org.bukkit.enchantments;

public enum Enchantment {
    UNBREAKING
}
