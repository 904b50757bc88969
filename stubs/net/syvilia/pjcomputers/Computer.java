// Replacement for the companion plugin PJComputers' type Computer: a computer with its window colour.
package net.syvilia.pjcomputers;

import org.bukkit.DyeColor;

public class Computer {

    final DyeColor windowcolor;

    public Computer(DyeColor windowcolor){ this.windowcolor = windowcolor; }

    public DyeColor getWindowcolor(){ return windowcolor; }
}
