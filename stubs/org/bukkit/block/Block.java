// Stand-in for the server API type Block: one per world coordinate, AIR until set. Its block data is an
// Ageable for crops, a Directional for end rods and wall torches, plain otherwise; the stand-in has no
// loot tables, so its drops are the ones laid in it.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.Directional;
import org.bukkit.inventory.ItemStack;

public class Block {

    public final List<ItemStack> drops = new ArrayList<>();
    final World world;
    final int x, y, z;
    Object data;
    Material type;

    public Block(World world, int x, int y, int z){
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        setType(Material.AIR);
    }

    public Material getType(){ return type; }
    public Object getBlockData(){ return data; }
    public void setBlockData(Object data){ this.data = data; }
    public World getWorld(){ return world; }
    public Location getLocation(){ return new Location(world, x, y, z); }
    public Chunk getChunk(){ return world.getChunkAt(x >> 4, z >> 4); }
    public Block getRelative(BlockFace face){ return world.getBlockAt(x + face.x, y + face.y, z + face.z); }
    // The block's state is the block itself here; its data is already applied, so update has nothing left to do.
    public Block getState(){ return this; }
    public void update(){ }

    public void setType(Material type){
        this.type = type;
        data = switch(type){
            case WHEAT, CARROTS, POTATOES -> new Ageable();
            case END_ROD -> new Directional(BlockFace.UP);
            case WALL_TORCH, REDSTONE_WALL_TORCH, SOUL_WALL_TORCH, COPPER_WALL_TORCH -> new Directional(BlockFace.NORTH);
            default -> new Object();
        };
    }

    /**
     * The tool is ignored; Bukkit's drops depend on it.
     */
    public List<ItemStack> getDrops(ItemStack tool){
        return drops.stream().map(i -> new ItemStack(i.getType(), i.getAmount())).toList();
    }
}
