/*
 * Tests throwing. Right-clicking the air with a listed item spends one and launches a snowball
 * carrying that item along the player's look; a fire charge launches a small fireball instead.
 * land and hit post ProjectileHitEvent for such a snowball striking a block face or a zombie.
 * Placeable items settle as blocks beside the face, and other items set the entity on fire, give
 * it potion effects or place a cobweb. With PJComputers loaded, claims stop landings where the
 * thrower may not build.
 */
package net.syvilia.pjmechanics;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.syvilia.pjcomputers.PJComputers;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ThrowTest extends PluginTest {

    /**
     * Spawned high above the floor, with the carried item set directly.
     */
    Snowball ball(Material mat){
        Snowball ball = world.spawn(new Location(world, 0, 70, 0), Snowball.class);
        ball.item = new ItemStack(mat);
        return ball;
    }

    /**
     * Posts a hit on the given face of the block, with the player as shooter and no entity.
     */
    ProjectileHitEvent land(Material mat, Block hit, BlockFace face){
        Snowball ball = ball(mat);
        ball.shooter = player;
        return server.callEvent(new ProjectileHitEvent(ball, null, hit, face));
    }

    /**
     * The zombie stands in block (3, 64, 3), where the cobweb checks look.
     */
    LivingEntity hit(Material mat){
        Zombie zombie = world.spawn(new Location(world, 3.5, 64, 3.5), Zombie.class);
        Snowball ball = ball(mat);
        ball.shooter = player;
        server.callEvent(new ProjectileHitEvent(ball, zombie, null, null));
        return zombie;
    }

    List<String> effects(LivingEntity ent){
        return ent.effects.stream().map(e -> e.type + " " + e.duration).toList();
    }

    @Test
    void thrownItemsRideASnowballAlongTheLook() throws Exception {
        // Yaw 90 points the look toward negative x, so the position and velocity checks use the x
        // axis.
        player.location.yaw = 90;
        for(Material mat : List.of(TORCH, REDSTONE_TORCH, SOUL_TORCH, COPPER_TORCH, END_ROD, COBWEB, SLIME_BALL, MAGMA_CREAM, CLAY_BALL, INK_SAC, GLOW_INK_SAC)){
            ItemStack hand = hold(mat, 2);
            assertTrue(rightClick(Action.RIGHT_CLICK_AIR, null).cancelled);
            assertEquals(1, hand.getAmount());
            Snowball ball = (Snowball) world.entities.get(world.entities.size() - 1);
            assertEquals(mat, ball.getItem().getType());
            assertSame(player, ball.shooter);
            assertEquals(0.3, ball.location.x, 1e-9);
            assertEquals(65.62, ball.location.y, 1e-9);
            assertEquals(-1.3, ball.velocity.x, 1e-9);
        }
    }

    @Test
    void placeablesClickedOnABlockAreNotThrown() throws Exception {
        Block block = world.getBlockAt(0, 63, 0);
        hold(TORCH, 1);
        // A torch clicked on a block is not cancelled, so normal placement goes ahead.
        assertFalse(rightClick(Action.RIGHT_CLICK_BLOCK, block).cancelled);
        hold(SLIME_BALL, 1);
        assertTrue(rightClick(Action.RIGHT_CLICK_BLOCK, block).cancelled);
        // A slime ball is thrown even when a block is clicked; the two entities are the player and
        // that one snowball.
        assertEquals(2, world.entities.size());
    }

    @Test
    void nothingIsThrownWithinTheCooldownOrWhenOff() throws Exception {
        ItemStack hand = hold(SLIME_BALL, 3);
        rightClick(Action.RIGHT_CLICK_AIR, null);
        // A second click without the 101 ms sleep falls within the cooldown, so it is not
        // cancelled.
        assertFalse(server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null)).cancelled);
        PJMechanics.updateSetting(MechanicType.THROW_SLIMEBALLS, false);
        assertFalse(rightClick(Action.RIGHT_CLICK_AIR, null).cancelled);
        // Of the three slime balls, only the first throw spent one.
        assertEquals(2, hand.getAmount());
    }

    @Test
    void fireChargesAreShotIntoTheAirOnly() throws Exception {
        player.location.yaw = 90;
        ItemStack hand = hold(FIRE_CHARGE, 2);
        assertFalse(rightClick(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 63, 0)).cancelled);
        assertTrue(rightClick(Action.RIGHT_CLICK_AIR, null).cancelled);
        assertEquals(1, hand.getAmount());
        // Index 1, because the player is entity 0.
        SmallFireball fireball = (SmallFireball) world.entities.get(1);
        assertSame(player, fireball.shooter);
        assertEquals(-1.2, fireball.velocity.x, 1e-9);
    }

    @Test
    void thrownBlocksSettleBesideTheHitFace(){
        Block floor = world.getBlockAt(0, 63, 0);
        land(TORCH, floor, BlockFace.UP);
        assertEquals(TORCH, floor.getRelative(BlockFace.UP).getType());
        land(COPPER_TORCH, floor, BlockFace.EAST);
        // On a side face the torch becomes the wall variant, facing away from the block.
        assertEquals(COPPER_WALL_TORCH, floor.getRelative(BlockFace.EAST).getType());
        assertEquals(BlockFace.EAST, ((Directional) floor.getRelative(BlockFace.EAST).getBlockData()).facing);
        land(TORCH, floor, BlockFace.DOWN);
        // A torch cannot hang under a block, so nothing is placed below it.
        assertEquals(AIR, floor.getRelative(BlockFace.DOWN).getType());
        land(END_ROD, floor, BlockFace.DOWN);
        // An end rod may face down.
        assertEquals(BlockFace.DOWN, ((Directional) floor.getRelative(BlockFace.DOWN).getBlockData()).facing);
        land(COBWEB, floor, BlockFace.NORTH);
        assertEquals(COBWEB, floor.getRelative(BlockFace.NORTH).getType());
        land(SOUL_TORCH, floor, BlockFace.UP);
        assertEquals(TORCH, floor.getRelative(BlockFace.UP).getType());
        // The spot above already holds the earlier torch, so the soul torch drops as an item and
        // the torch stays.
        assertEquals(SOUL_TORCH, world.dropped.keySet().iterator().next().getType());
    }

    @Test
    void nothingLandsWhereTheThrowerMayNotBuild() throws Exception {
        PJComputers pjc = companion("PJComputers", new PJComputers());
        Block floor = world.getBlockAt(0, 63, 0);
        pjc.claims.put(floor.getChunk(), UUID.randomUUID());
        // In a chunk claimed by another UUID the landing is cancelled and nothing is placed.
        assertTrue(land(TORCH, floor, BlockFace.UP).cancelled);
        assertEquals(AIR, floor.getRelative(BlockFace.UP).getType());
        pjc.claims.put(floor.getChunk(), player.getUniqueId());
        // The thrower's own claim allows placement.
        assertFalse(land(TORCH, floor, BlockFace.UP).cancelled);
        assertEquals(TORCH, floor.getRelative(BlockFace.UP).getType());
        // A ball with no shooter is also cancelled in a claimed chunk.
        assertTrue(server.callEvent(new ProjectileHitEvent(ball(COBWEB), null, floor, BlockFace.EAST)).cancelled);
        assertEquals(AIR, floor.getRelative(BlockFace.EAST).getType());
        pjc.claims.put(floor.getChunk(), UUID.randomUUID());
        hit(COBWEB);
        // A cobweb that hits a zombie in someone else's claim places no web.
        assertEquals(AIR, world.getBlockAt(3, 64, 3).getType());
    }

    @Test
    void thrownItemsAffectTheEntityTheyHit(){
        assertEquals(60, hit(TORCH).fireTicks);
        // A torch sets the target alight for 60 ticks, but a redstone torch does not.
        assertEquals(0, hit(REDSTONE_TORCH).fireTicks);
        LivingEntity creamed = hit(MAGMA_CREAM);
        assertEquals(60, creamed.fireTicks);
        // Magma cream adds 60 fire ticks plus slowness and mining fatigue for 60 ticks each.
        assertEquals(List.of("SLOWNESS 60", "MINING_FATIGUE 60"), effects(creamed));
        assertEquals(List.of("GLOWING 300"), effects(hit(GLOW_INK_SAC)));
        assertEquals(List.of("BLINDNESS 60"), effects(hit(INK_SAC)));
        hit(COBWEB);
        // Without a claim, a cobweb hit places a web in the zombie's block.
        assertEquals(COBWEB, world.getBlockAt(3, 64, 3).getType());
    }

    @Test
    void plainSnowballsFreezeOnlyWhenOn(){
        // A plain snowball adds 440 freeze ticks only while the mechanic is on.
        assertEquals(440, hit(SNOWBALL).freezeTicks);
        PJMechanics.updateSetting(MechanicType.SNOWBALL_FREEZE, false);
        assertEquals(0, hit(SNOWBALL).freezeTicks);
    }
}
