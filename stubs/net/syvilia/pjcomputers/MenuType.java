// Replacement for the companion plugin PJComputers' enum MenuType.
package net.syvilia.pjcomputers;

public enum MenuType {
    ADMIN
}
