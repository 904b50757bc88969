// Stand-in for the server API type Directional: the face a block points to.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

public class Directional {

    public BlockFace facing;

    public Directional(BlockFace facing){ this.facing = facing; }

    public void setFacing(BlockFace facing){ this.facing = facing; }
}
