// Stand-in for the server API type Ageable: the growth stage of a crop block, 0 to 7.
package org.bukkit.block.data;

public class Ageable {

    public int age;

    public int getAge(){ return age; }
    public void setAge(int age){ this.age = age; }
    public int getMaximumAge(){ return 7; }
}
