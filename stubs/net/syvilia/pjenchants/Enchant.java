// Replacement for the companion plugin PJEnchants' enum Enchant.
package net.syvilia.pjenchants;

public enum Enchant {
    FORGING, TALENT
}
