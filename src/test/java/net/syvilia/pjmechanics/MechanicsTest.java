/*
 * Drives the plugin's event listeners through the server set up by PluginTest. Each helper builds
 * a Bukkit event aimed at the op player, posts it with callEvent and reports whether a listener
 * cancelled it. The tests cover salvaging at a crafting table, piglins and gold trims,
 * sneak-picking boats and minecarts, pumpkin heads, blinded mobs, soft landings, the portable
 * ender chest and zombie fire. Most tests end by switching their mechanic off with updateSetting
 * and checking that the same action then passes through. That check relies on the fixture clearing
 * the settings map before each test.
 */
package net.syvilia.pjmechanics;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTargetEvent.TargetReason;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class MechanicsTest extends PluginTest {

    /**
     * Centre of the block above the origin block. The fall tests use this spot, and every mob and
     * vehicle in these tests spawns here.
     */
    Location at(){ return new Location(world, 0.5, 64, 0.5); }

    /**
     * Opens the table first so the click event refers to it, then reports whether the salvage
     * listener cancelled the click.
     */
    boolean salvage(Inventory table, ItemStack cursor){
        player.openInventory(table);
        return server.callEvent(new InventoryClickEvent(player, 0, cursor)).cancelled;
    }

    /**
     * Reports whether a listener cancelled the mob's attempt to target the player for the given
     * reason.
     */
    boolean target(LivingEntity mob, TargetReason reason){
        return server.callEvent(new EntityTargetLivingEntityEvent(mob, player, reason)).cancelled;
    }

    boolean interact(org.bukkit.entity.Entity ent){
        return server.callEvent(new PlayerInteractAtEntityEvent(player, ent)).cancelled;
    }

    @Test
    void salvageScalesIngotsByDurabilityLeft(){
        Inventory table = new Inventory(InventoryType.WORKBENCH, 10, "Crafting");
        ItemStack pick = new ItemStack(Material.IRON_PICKAXE, 2);
        ((Damageable) pick.getItemMeta()).setDamage(50);
        assertTrue(salvage(table, pick));
        // Only one of the two pickaxes on the cursor is used up.
        assertEquals(1, pick.getAmount());
        assertEquals(Material.IRON_INGOT, table.getItem(1).getType());
        assertEquals(2, table.getItem(1).getAmount());
        // The result slot is emptied so the bucket's ingots are counted on their own.
        table.setItem(1, null);
        assertTrue(salvage(table, new ItemStack(Material.BUCKET)));
        assertEquals(3, table.getItem(1).getAmount());
    }

    @Test
    void salvageSkipsFullTablesItemsWithoutSalvageAndWhenOff(){
        Inventory table = new Inventory(InventoryType.WORKBENCH, 10, "Crafting");
        // Stone has no salvage result, so the click is not cancelled.
        assertFalse(salvage(table, new ItemStack(Material.STONE)));
        // Any item already in a grid slot stops salvage.
        table.setItem(5, new ItemStack(Material.STONE));
        assertFalse(salvage(table, new ItemStack(Material.IRON_PICKAXE)));
        table.setItem(5, null);
        PJMechanics.updateSetting(MechanicType.SALVAGE, false);
        assertFalse(salvage(table, new ItemStack(Material.IRON_PICKAXE)));
        // Across all three refused clicks, nothing was written to the result slot.
        assertNull(table.getItem(1));
    }

    @Test
    void piglinsIgnorePlayersInGoldTrim(){
        Piglin piglin = world.spawn(at(), Piglin.class);
        ItemStack helmet = new ItemStack(Material.IRON_HELMET);
        player.getInventory().setHelmet(helmet);
        ArmorMeta meta = (ArmorMeta) helmet.getItemMeta();
        // The trim is changed on the meta of the helmet that is already worn, so the listener
        // reads it at the moment of targeting.
        meta.trim = new ArmorTrim(TrimMaterial.IRON);
        assertFalse(target(piglin, TargetReason.CLOSEST_PLAYER));
        meta.trim = new ArmorTrim(TrimMaterial.GOLD);
        assertTrue(target(piglin, TargetReason.CLOSEST_PLAYER));
        // Targeting in revenge for an attack is still allowed while the gold trim is worn.
        assertFalse(target(piglin, TargetReason.TARGET_ATTACKED_ENTITY));
        PJMechanics.updateSetting(MechanicType.PIGLINS_RECOGNIZE_GOLD_TRIM, false);
        assertFalse(target(piglin, TargetReason.CLOSEST_PLAYER));
    }

    @Test
    void sneakingPlayersPickUpEmptyBoatsAndMinecarts(){
        // Pickup only happens while the player sneaks.
        player.sneaking = true;
        Boat boat = world.spawn(at(), Boat.class);
        interact(boat);
        assertFalse(world.entities.contains(boat));
        // The boat entity is removed and an OAK_BOAT item goes into the first inventory slot.
        assertEquals(Material.OAK_BOAT, player.getInventory().getItem(0).getType());
        Minecart cart = world.spawn(at(), Minecart.class);
        cart.passengers.add(player);
        // A minecart with a rider is not picked up, yet the interaction is cancelled.
        assertTrue(interact(cart));
        assertTrue(world.entities.contains(cart));
        boat = world.spawn(at(), Boat.class);
        boat.passengers.add(player);
        // A boat with a rider is likewise left in place, but here the event is not cancelled, so
        // the two vehicles handle riders differently.
        assertFalse(interact(boat));
        assertTrue(world.entities.contains(boat));
    }

    @Test
    void aPickupIntoAFullInventoryDropsAtThePlayer(){
        player.sneaking = true;
        for(int i = 0; i < 36; i++){
            player.getInventory().setItem(i, new ItemStack(Material.STONE));
        }
        interact(world.spawn(at(), Minecart.class));
        // With every slot full, the minecart item is dropped in the world instead.
        assertEquals(Material.MINECART, world.dropped.keySet().iterator().next().getType());
    }

    @Test
    void pickupsDoNothingWhenOffOrStanding(){
        PJMechanics.updateSetting(MechanicType.PICKUP_BOATS, false);
        player.sneaking = true;
        interact(world.spawn(at(), Boat.class));
        player.sneaking = false;
        interact(world.spawn(at(), Minecart.class));
        // Neither vehicle was taken: the boat because the mechanic is off, the minecart because
        // the player is standing. The three entities are the player and the two vehicles.
        assertEquals(3, world.entities.size());
    }

    @Test
    void pumpkinHeadsGoOnMonstersAndStopTheirTargeting(){
        // hold returns the stack in the hand, so later amount checks see what the listener used
        // up.
        ItemStack pumpkins = hold(Material.CARVED_PUMPKIN, 2);
        Zombie zombie = world.spawn(at(), Zombie.class);
        zombie.target = player;
        interact(zombie);
        assertEquals(Material.CARVED_PUMPKIN, zombie.getEquipment().getHelmet().getType());
        assertEquals(1, pumpkins.getAmount());
        // Putting on the pumpkin uses one from the stack and also clears the zombie's existing
        // target.
        assertNull(zombie.target);
        // Afterwards the pumpkin-headed zombie cannot take the player as a new target.
        assertTrue(target(zombie, TargetReason.CLOSEST_PLAYER));
        Creeper creeper = world.spawn(at(), Creeper.class);
        interact(creeper);
        // A creeper gets no helmet and no pumpkin is spent, so only some monsters qualify.
        assertEquals(Material.AIR, creeper.getEquipment().getHelmet().getType());
        assertEquals(1, pumpkins.getAmount());
    }

    @Test
    void pumpkinHeadsDoNothingWhenOff(){
        PJMechanics.updateSetting(MechanicType.PUMPKIN_HEAD, false);
        hold(Material.CARVED_PUMPKIN, 1);
        Zombie zombie = world.spawn(at(), Zombie.class);
        interact(zombie);
        assertEquals(Material.AIR, zombie.getEquipment().getHelmet().getType());
        zombie.getEquipment().setHelmet(new ItemStack(Material.CARVED_PUMPKIN));
        // With the mechanic off, even a zombie that already wears a pumpkin targets normally.
        assertFalse(target(zombie, TargetReason.CLOSEST_PLAYER));
    }

    @Test
    void blindedMonstersLoseAndCannotTakeTargets(){
        Zombie zombie = world.spawn(at(), Zombie.class);
        zombie.target = player;
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 0));
        // Adding the blindness effect alone drops the current target, so the listener reacts when
        // the effect is applied.
        assertNull(zombie.target);
        assertTrue(target(zombie, TargetReason.CLOSEST_PLAYER));
        PJMechanics.updateSetting(MechanicType.BLINDING_MOBS, false);
        zombie.target = player;
        zombie.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 0));
        assertEquals(player, zombie.target);
        assertFalse(target(zombie, TargetReason.CLOSEST_PLAYER));
    }

    /**
     * Sets the block at y 63 under the spot, teleports the player onto it, posts a damage event
     * and returns the damage after listeners have run.
     */
    double fall(Material below, DamageCause cause, double damage){
        world.getBlockAt(0, 63, 0).setType(below);
        player.teleport(new Location(world, 0.5, 64, 0.5));
        return server.callEvent(new EntityDamageEvent(player, cause, damage)).getDamage();
    }

    @Test
    void softBlocksCutFallDamageAndHardLandingsSink(){
        // Worked numbers: leaves turn 9 damage into 3 and hay turns 12 into 4, a third each time.
        assertEquals(3, fall(Material.OAK_LEAVES, DamageCause.FALL, 9));
        assertEquals(64, player.getLocation().getY());
        assertEquals(4, fall(Material.HAY_BLOCK, DamageCause.FALL, 12));
        // Hay also lowers the player by 0.1 block to 63.9, while leaves leave y at 64.
        assertEquals(63.9, player.getLocation().getY(), 1e-9);
        assertEquals(9, fall(Material.STONE, DamageCause.FALL, 9));
        // Damage that is not from falling is unchanged, even on hay.
        assertEquals(9, fall(Material.HAY_BLOCK, DamageCause.CONTACT, 9));
        PJMechanics.updateSetting(MechanicType.SOFT_LANDING_BLOCKS, false);
        assertEquals(9, fall(Material.HAY_BLOCK, DamageCause.FALL, 9));
    }

    @Test
    void enderChestsOpenFromTheHandOnlyInTheAir() throws Exception {
        hold(Material.ENDER_CHEST, 1);
        // Right-clicking a block with the ender chest is not cancelled and opens nothing, so the
        // block can be placed as usual.
        assertFalse(rightClick(Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 63, 0)).cancelled);
        assertEquals("Crafting", player.getOpenInventory().getTitle());
        assertTrue(rightClick(Action.RIGHT_CLICK_AIR, null).cancelled);
        // Right-clicking the air is cancelled and opens the player's own ender chest inventory.
        assertSame(player.enderChest, player.getOpenInventory());
        // Closing returns to the default view before the next check.
        player.closeInventory();
        PJMechanics.updateSetting(MechanicType.PORTABLE_ENDER_CHEST, false);
        assertFalse(rightClick(Action.RIGHT_CLICK_AIR, null).cancelled);
    }

    @Test
    void zombiesDoNotSetPlayersOnFire(){
        Zombie zombie = world.spawn(at(), Zombie.class);
        assertTrue(server.callEvent(new EntityCombustByEntityEvent(zombie, player)).cancelled);
        // Only combustion of the player by a zombie is cancelled; a creeper as the source, or a
        // zombie as the target, passes through.
        assertFalse(server.callEvent(new EntityCombustByEntityEvent(world.spawn(at(), Creeper.class), player)).cancelled);
        assertFalse(server.callEvent(new EntityCombustByEntityEvent(zombie, zombie)).cancelled);
        PJMechanics.updateSetting(MechanicType.ZOMBIE_FIRE, false);
        assertFalse(server.callEvent(new EntityCombustByEntityEvent(zombie, player)).cancelled);
    }
}
