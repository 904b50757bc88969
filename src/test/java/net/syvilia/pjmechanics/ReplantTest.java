/*
 * Tests hoe smart replant. Right-clicking a fully grown crop with a hoe drops the crop's items
 * minus one item kept for replanting, spawns them at the block centre, resets the age to 0, plays
 * break and plant sounds and wears the hoe. crop prepares the block at (2, 64, 2) with an age and
 * a drop list, and harvest clears the recorded drops and right-clicks after the cooldown. Later
 * tests load PJEnchants and PJComputers as companions to check lore enchantments, claim blocking
 * and harvest counting.
 */
package net.syvilia.pjmechanics;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.syvilia.pjLib.PJLib;
import net.syvilia.pjcomputers.Computer;
import net.syvilia.pjcomputers.PJComputers;
import net.syvilia.pjcomputers.PJPlayer;
import net.syvilia.pjenchants.PJEnchants;

import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.junit.jupiter.api.Test;

class ReplantTest extends PluginTest {

    /**
     * Every call reuses the same block, so earlier crop state is overwritten; the drop list is
     * what the block reports when it is broken.
     */
    Block crop(Material type, int age, ItemStack... drops){
        Block b = world.getBlockAt(2, 64, 2);
        b.setType(type);
        ((Ageable) b.getBlockData()).age = age;
        b.drops.clear();
        b.drops.addAll(List.of(drops));
        return b;
    }

    // Right-clicks the crop and returns the dropped items as "TYPE amount".
    List<String> harvest(Block b) throws Exception {
        world.dropped.clear();
        rightClick(Action.RIGHT_CLICK_BLOCK, b);
        return world.dropped.keySet().stream().map(i -> i.getType() + " " + i.getAmount()).toList();
    }

    @Test
    void grownCropsDropAndReplantAndTheHoeWears() throws Exception {
        ItemStack hoe = hold(IRON_HOE, 1);
        Block wheat = crop(WHEAT, 7, new ItemStack(WHEAT), new ItemStack(WHEAT_SEEDS, 2));
        // Worked numbers: drops of 1 wheat and 2 seeds come out as 1 wheat and 1 seed, since one
        // seed is kept back to replant.
        assertEquals(List.of("WHEAT 1", "WHEAT_SEEDS 1"), harvest(wheat));
        Location centre = world.dropped.values().iterator().next();
        // The drops spawn at the block centre.
        assertEquals(List.of(2.5, 64.0, 2.5), List.of(centre.x, centre.y, centre.z));
        assertEquals(0, ((Ageable) wheat.getBlockData()).getAge());
        assertEquals(List.of(Sound.BLOCK_CROP_BREAK, Sound.ITEM_CROP_PLANT), world.sounds);
        assertEquals(1, ((Damageable) hoe.getItemMeta()).getDamage());
        ((Damageable) hoe.getItemMeta()).setDamage(249);
        assertEquals(List.of("CARROT 2"), harvest(crop(CARROTS, 7, new ItemStack(CARROT, 3))));
        // At damage 249 of the iron hoe's 250, one more use breaks it. The 3 carrots come out as
        // 2, one being kept to replant.
        assertEquals(0, hoe.getAmount());
    }

    @Test
    void creativeHoesDoNotWear() throws Exception {
        player.gameMode = GameMode.CREATIVE;
        ItemStack hoe = hold(GOLDEN_HOE, 1);
        // In creative mode one potato is still kept, so a drop of amount 0 is recorded and the hoe
        // takes no damage.
        assertEquals(List.of("POTATO 0"), harvest(crop(POTATOES, 7, new ItemStack(POTATO))));
        assertEquals(0, ((Damageable) hoe.getItemMeta()).getDamage());
    }

    @Test
    void youngCropsOtherBlocksOtherItemsAndOffDoNothing() throws Exception {
        hold(IRON_HOE, 1);
        // Wheat is grown only at age 7, so age 6 is left alone.
        assertEquals(List.of(), harvest(crop(WHEAT, 6, new ItemStack(WHEAT))));
        Block stone = crop(WHEAT, 7, new ItemStack(WHEAT));
        // A block that is no longer a crop after setup is ignored.
        stone.setType(STONE);
        assertEquals(List.of(), harvest(stone));
        hold(STONE, 1);
        assertEquals(List.of(), harvest(crop(WHEAT, 7)));
        hold(IRON_HOE, 1);
        PJMechanics.updateSetting(MechanicType.HOE_SMART_REPLANT, false);
        assertEquals(List.of(), harvest(crop(WHEAT, 7)));
        // With the mechanic off, the crop keeps its full age.
        assertEquals(7, ((Ageable) crop(WHEAT, 7).getBlockData()).getAge());
    }

    @Test
    void forgingBakesAndTalentGivesExperience() throws Exception {
        companion("PJEnchants", new PJEnchants());
        // The enchantments come from the lore lines of the hoe, read once PJEnchants is loaded.
        player.getInventory().setItem(0, PJLib.newItem(IRON_HOE, "Hoe", List.of("Forging 1", "Talent 2"), 1));
        // Worked numbers: 3 potatoes minus the one replanted leave 2, which are baked, and the
        // wheat becomes bread.
        assertEquals(List.of("BAKED_POTATO 2", "BREAD 1"), harvest(crop(POTATOES, 7, new ItemStack(POTATO, 3), new ItemStack(WHEAT))));
        List<ExperienceOrb> orbs = world.entities.stream().filter(e -> e instanceof ExperienceOrb).map(e -> (ExperienceOrb) e).toList();
        assertEquals(1, orbs.size());
        // Talent spawns a single orb, with a random amount from 0 to 2.
        assertTrue(orbs.get(0).experience >= 0 && orbs.get(0).experience <= 2);
    }

    @Test
    void computersBlockClaimedChunksAndCountTheHarvest() throws Exception {
        PJComputers pjc = companion("PJComputers", new PJComputers());
        PJPlayer pjp = new PJPlayer(new Computer(DyeColor.LIME));
        pjc.players.put(player.getUniqueId(), pjp);
        hold(IRON_HOE, 1);
        Block wheat = crop(WHEAT, 7, new ItemStack(WHEAT, 2), new ItemStack(WHEAT_SEEDS, 3));
        pjc.claims.put(wheat.getChunk(), UUID.randomUUID());
        // A claim held by another UUID blocks the harvest entirely.
        assertEquals(List.of(), harvest(wheat));
        pjc.claims.clear();
        assertEquals(List.of("WHEAT 2", "WHEAT_SEEDS 2"), harvest(wheat));
        // After the claim is cleared, 2 wheat and 3 seeds minus one give 4 items out, and that is
        // the amount added to cropsHarvested.
        assertEquals(4, pjp.cropsHarvested);
    }
}
