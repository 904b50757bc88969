// Stand-in for the server API type ProjectileHitEvent: a projectile hits a block face or an entity.
package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {

    final Entity projectile, hitEntity;
    final Block hitBlock;
    final BlockFace hitFace;

    public ProjectileHitEvent(Entity projectile, Entity hitEntity, Block hitBlock, BlockFace hitFace){
        this.projectile = projectile;
        this.hitEntity = hitEntity;
        this.hitBlock = hitBlock;
        this.hitFace = hitFace;
    }

    public Entity getEntity(){ return projectile; }
    public Entity getHitEntity(){ return hitEntity; }
    public Block getHitBlock(){ return hitBlock; }
    public BlockFace getHitBlockFace(){ return hitFace; }
}
