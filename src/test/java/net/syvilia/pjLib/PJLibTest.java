/*
 * Checks the static helpers of PJLib against the server, world and op player set up by PluginTest:
 * building items and skulls, pane colours, text and number formatting, inventory and sound effects
 * on a player, chance checks, biome lookups and particle shapes. Each test calls a helper directly
 * and then inspects the returned item meta, the player's recorded messages and sounds, or the
 * world's recorded drops and particle locations.
 */
package net.syvilia.pjLib;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.syvilia.pjmechanics.PluginTest;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Biome;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class PJLibTest extends PluginTest {

    @Test
    void buildsItems(){
        ItemStack item = PJLib.newItem(Material.STONE, "§aName", "line");
        assertEquals("§aName", item.getItemMeta().displayName);
        assertEquals(List.of("line"), item.getItemMeta().lore);
        assertEquals(List.of("a", "b"), PJLib.newItem(Material.STONE, "n", List.of("a", "b"), 3).getItemMeta().lore);
        // An empty lore string gives no lore list at all, not a list holding one empty line.
        assertNull(PJLib.newItem(Material.STONE, "n", "").getItemMeta().lore);
        // Asking for CAVE_AIR yields an AIR item, so the result type does not always match the
        // requested material.
        assertEquals(Material.AIR, PJLib.newItem(Material.CAVE_AIR, "n", "x").getType());
        ItemStack head = PJLib.getSkull(player.getUniqueId(), "Head", List.of("lore"), 1);
        assertEquals(Material.PLAYER_HEAD, head.getType());
        assertSame(player, ((SkullMeta) head.getItemMeta()).owner);
        assertEquals("Head", head.getItemMeta().displayName);
        UUID offline = UUID.randomUUID();
        assertEquals(offline, ((SkullMeta) PJLib.getSkull(offline, "Head", List.of(), 1).getItemMeta()).owner.getUniqueId());
        assertEquals(Material.LIGHT_BLUE_STAINED_GLASS_PANE, PJLib.getPaneColor(DyeColor.LIGHT_BLUE));
        ItemStack window = PJLib.getWindow(DyeColor.RED);
        assertEquals(Material.RED_STAINED_GLASS_PANE, window.getType());
        assertEquals("§c§lWindow", window.getItemMeta().displayName);
        assertEquals(List.of("§8Window color: §cRed"), window.getItemMeta().lore);
    }

    @Test
    void formatsText(){
        assertEquals("Diamond Hoe", PJLib.format("DIAMOND_HOE"));
        assertEquals("§aHi §bthere", PJLib.colorFormat("&aHi &bthere"));
        assertEquals(List.of("§a", "§9", "§7"), List.of(PJLib.getTextColor(null), PJLib.getTextColor(DyeColor.BLUE), PJLib.getTextColor(DyeColor.GRAY)));
        // The five inputs 0.85, 0.5, 0.2, 0.05 and -1 each give a different colour code, so the
        // band edges lie between them and a negative value falls into the lowest band.
        assertEquals("§a§e§6§c§4", PJLib.getColorMagnitude(0.85) + PJLib.getColorMagnitude(0.5) + PJLib.getColorMagnitude(0.2) + PJLib.getColorMagnitude(0.05) + PJLib.getColorMagnitude(-1));
        // Worked numbers: 1234567 W shows as 1.23MW with two decimals, 1500 as 1.5kW with the
        // trailing zero dropped, and anything under 1000 stays unscaled.
        assertEquals(List.of("1.23MW", "1.5kW", "999W"), List.of(PJLib.getPowerFormat(1234567, "W"), PJLib.getPowerFormat(1500, "W"), PJLib.getPowerFormat(999, "W")));
        // One of three is 33.33 percent, returned as the whole-number string 33 with no percent
        // sign.
        assertEquals("33", PJLib.getPercentage(1, 3));
        assertEquals(List.of("short"), PJLib.fitToLines("short"));
        // Fitted lines keep a trailing space after the last word, and this 32-character text still
        // fits on a single line.
        assertEquals(List.of("Allows throwing of glow ink sacs "), PJLib.fitToLines("Allows throwing of glow ink sacs"));
    }

    @Test
    void separatesThousandsWithCommas(){
        assertEquals("1,234,567", PJLib.getCommaNumeral(1234567));
        assertEquals("123", PJLib.getCommaNumeral(123));
        // Negatives keep the minus sign in front, and commas are counted over the digits only, so
        // no comma follows the sign.
        assertEquals("-123,456", PJLib.getCommaNumeral(-123456));
        assertEquals("-1,234", PJLib.getCommaNumeral(-1234));
    }

    @Test
    void actsOnPlayersAndItems(){
        PJLib.sendError(player, "Oops");
        assertEquals(List.of("§cOops"), player.messages);
        assertEquals(List.of(Sound.BLOCK_NOTE_BLOCK_BASS), player.sounds);
        ItemStack stone = new ItemStack(Material.STONE);
        PJLib.addToInventorySafe(player, stone);
        assertSame(stone, player.getInventory().getItem(0));
        for(int i = 1; i < 36; i++){
            player.getInventory().setItem(i, new ItemStack(Material.STONE));
        }
        ItemStack extra = new ItemStack(Material.DIAMOND);
        PJLib.addToInventorySafe(player, extra);
        // With no free slot, the diamond is dropped in the world at the player's block instead of
        // being lost.
        assertSame(player.getLocation().getBlock(), world.dropped.get(extra).getBlock());
        // A 3-4-5 triangle, so the straight-line distance is exactly 5.
        assertEquals(5, PJLib.getDistance(new Location(world, 0, 0, 0), new Location(world, 3, 4, 0)));
        ItemStack pick = new ItemStack(Material.IRON_PICKAXE);
        ((Damageable) pick.getItemMeta()).setDamage(10);
        // Worked numbers: damage goes from 10 to 35, so using 0.1 of the durability added 25
        // points, which is a tenth of the iron pickaxe's 250-point maximum.
        assertEquals(35, ((Damageable) PJLib.useDurability(pick, 0.1).getItemMeta()).getDamage());
    }

    @Test
    void certainChancesAlwaysHappen(){
        // Repeating 2000 times makes a rare random slip at the 0 and 100 bounds likely to show up,
        // and both the int and double overloads are checked.
        for(int i = 0; i < 2000; i++){
            assertTrue(PJLib.percentChance(100) && PJLib.percentChance(100.0));
            assertFalse(PJLib.percentChance(0) || PJLib.percentChance(0.0));
        }
    }

    @Test
    void findsAMaterialForEachBiome(){
        assertEquals(Material.SHORT_GRASS, PJLib.getMaterialFromBiome(Biome.PLAINS));
        // Both old-growth taiga variants map to the same sapling.
        assertEquals(Material.SPRUCE_SAPLING, PJLib.getMaterialFromBiome(Biome.OLD_GROWTH_PINE_TAIGA));
        assertEquals(Material.SPRUCE_SAPLING, PJLib.getMaterialFromBiome(Biome.OLD_GROWTH_SPRUCE_TAIGA));
        assertEquals(Material.STONE, PJLib.getMaterialFromBiome(Biome.DEEP_DARK));
    }

    @Test
    void drawsParticleShapes(){
        Location centre = new Location(world, 10, 64, 10);
        PJLib.particleRing(Particle.FLAME, centre, 2, 90);
        // With radius 2 and a 90-degree step the ring has four points, in the order +x, +z, -x, -z
        // around the centre.
        assertEquals(List.of("12 10", "10 12", "8 10", "10 8"), world.particles.stream().map(l -> Math.round(l.x) + " " + Math.round(l.z)).toList());
        for(Location l : world.particles){
            // Each ring point lies on the radius, within floating-point tolerance.
            assertEquals(2, PJLib.getDistance(centre, l), 1e-9);
        }
        world.particles.clear();
        PJLib.particleDisc(Particle.FLAME, centre, 1, 2);
        assertEquals(360, world.particles.size());
        world.particles.clear();
        PJLib.particleCube(Particle.FLAME, centre, 2);
        // Size 2 gives 27 points (3 cubed) and size 3 gives 64 (4 cubed), so the cube places size
        // plus one points along each axis and fills the whole lattice.
        assertEquals(27, world.particles.size());
        world.particles.clear();
        PJLib.particleCube(Particle.FLAME, centre, 3);
        assertEquals(64, world.particles.size());
    }
}
