// Stand-in for the server API type World: one Block per coordinate and one Chunk per chunk coordinate,
// the entities in it, and what was dropped, played and drawn there.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class World {

    public final List<Entity> entities = new ArrayList<>();
    public final Map<ItemStack, Location> dropped = new LinkedHashMap<>();
    public final List<Location> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    final Map<List<Integer>, Block> blocks = new HashMap<>();
    final Map<List<Integer>, Chunk> chunks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z){
        return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z));
    }

    public Chunk getChunkAt(int x, int z){
        return chunks.computeIfAbsent(List.of(x, z), k -> new Chunk());
    }

    public <T extends Entity> T spawn(Location loc, Class<T> type){
        try{
            T entity = type.getDeclaredConstructor().newInstance();
            entity.world = this;
            entity.location = loc.clone();
            entities.add(entity);
            return entity;
        }catch(ReflectiveOperationException e){ throw new IllegalArgumentException(e); }
    }

    /**
     * Unlike Bukkit, no Item entity is spawned or returned, and the natural drop adds no random
     * offset.
     */
    public void dropItem(Location loc, ItemStack item){ dropped.put(item, loc.clone()); }
    public void dropItemNaturally(Location loc, ItemStack item){ dropItem(loc, item); }
    /**
     * Sounds and particles are only recorded, with volume, pitch and count ignored.
     */
    public void playSound(Location loc, Sound sound, float volume, float pitch){ sounds.add(sound); }
    public void spawnParticle(Particle particle, Location loc, int count){ particles.add(loc); }
}
