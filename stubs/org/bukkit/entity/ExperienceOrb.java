// Stand-in for the server API type ExperienceOrb.
package org.bukkit.entity;

public class ExperienceOrb extends Entity {

    public int experience;

    public void setExperience(int experience){ this.experience = experience; }
}
