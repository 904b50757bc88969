// Replacement for the companion plugin PJComputers' type PJPlayer: a player's computer, colour code and
// count of crops harvested.
package net.syvilia.pjcomputers;

public class PJPlayer {

    final Computer computer;
    public String c;
    public int cropsHarvested;

    public PJPlayer(Computer computer){ this.computer = computer; }

    public Computer getComputer(){ return computer; }
    public void setC(String c){ this.c = c; }
    public void addCropsHarvested(int n){ cropsHarvested += n; }
}
