// Stand-in for the server API enum Particle: one particle for the helpers that draw shapes.
package org.bukkit;

public enum Particle {
    FLAME
}
