/*
 * Exercises the /mech command menu. An op dispatching mech gets a 54-slot menu with one item per
 * mechanic from slot 9 in enum order, named in a colour that shows its on or off state. Clicking
 * such an item toggles the setting and redraws the menu. The tests also cover non-op and console
 * use, the reload subcommand that re-reads config.yml, the delayed clearing of the in-menu mark,
 * and how the menu takes a PJComputers player's colour and close button once that plugin is
 * loaded.
 */
package net.syvilia.pjmechanics;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.syvilia.pjcomputers.Computer;
import net.syvilia.pjcomputers.PJComputers;
import net.syvilia.pjcomputers.PJPlayer;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest extends PluginTest {

    /**
     * Posts a click on the open inventory at the given slot, with an empty cursor.
     */
    InventoryClickEvent click(int slot){
        return server.callEvent(new InventoryClickEvent(player, slot, new ItemStack(Material.AIR)));
    }

    String name(int slot){
        return player.getOpenInventory().getItem(slot).getItemMeta().displayName;
    }

    @Test
    void opsGetTheMenu(){
        PJMechanics.updateSetting(MechanicType.ZOMBIE_FIRE, false);
        server.dispatch(player, "mech");
        Inventory menu = player.getOpenInventory();
        assertEquals("§7§lMechanics", menu.getTitle());
        assertEquals(54, menu.items.length);
        assertEquals(Material.GRINDSTONE, menu.getItem(0).getType());
        assertEquals("§7§lMechanics", name(0));
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, menu.getItem(1).getType());
        assertEquals(Material.GRAY_STAINED_GLASS_PANE, menu.getItem(53).getType());
        // A mechanic's slot is 9 plus its ordinal, so reordering MechanicType moves the menu
        // items.
        ItemStack hoe = menu.getItem(9 + MechanicType.HOE_SMART_REPLANT.ordinal());
        assertEquals(Material.DIAMOND_HOE, hoe.getType());
        assertEquals("§aHoe Smart Replant", hoe.getItemMeta().displayName);
        // The description is wrapped into lines that keep their trailing spaces, and a toggle hint
        // follows as the last line.
        assertEquals(List.of("§7Allows using hoes to auto-replant ", "§7crops by right-clicking ", "§e§oClick to toggle"), hoe.getItemMeta().lore);
        // ZOMBIE_FIRE was switched off before the menu opened, so its name carries the off colour.
        assertEquals("§cZombie Fire", name(9 + MechanicType.ZOMBIE_FIRE.ordinal()));
    }

    @Test
    void othersAndABareConsoleCommandGetNoMenu(){
        player.op = false;
        server.dispatch(player, "mech");
        assertEquals("Crafting", player.getOpenInventory().getTitle());
        server.dispatch(server.console, "mech");
        // From the console, a bare mech prints usage instead of opening anything.
        assertEquals(List.of("/mech [reload]"), server.console.messages);
    }

    @Test
    void clickingAMechanicTogglesItAndRedraws(){
        server.dispatch(player, "mech");
        assertTrue(click(9).cancelled);
        assertFalse(PJMechanics.isEnabled(MechanicType.SALVAGE));
        // Slot 9 is SALVAGE, the first constant; after the toggle, its name is redrawn in the off
        // colour.
        assertEquals("§cSalvage", name(9));
        assertEquals(List.of(Sound.UI_BUTTON_CLICK), player.sounds);
        // The header in slot 0 is cancelled but toggles nothing.
        assertTrue(click(0).cancelled);
        // Slot 60 lies beyond the 54 menu slots, so the click is left alone.
        assertFalse(click(60).cancelled);
        click(9);
        assertEquals("§aSalvage", name(9));
    }

    @Test
    void closingClearsTheMenuMarkAfterFiveTicksButARedrawDoesNot(){
        server.dispatch(player, "mech");
        click(9);
        // The redraw from the click does not clear the mark, even after five ticks.
        server.tick(5);
        assertTrue(PJMechanics.isInMenu(player));
        player.closeInventory();
        server.tick(4);
        assertTrue(PJMechanics.isInMenu(player));
        server.tick(1);
        // Closing starts a five-tick delay: after four ticks the player is still marked, and after
        // the fifth the mark is gone.
        assertFalse(PJMechanics.isInMenu(player));
    }

    @Test
    void consoleReloadAppliesConfigAndRedrawsOpenMenus() throws Exception {
        server.dispatch(player, "mech");
        Files.writeString(new File(folder, "config.yml").toPath(), "SALVAGE: false\n");
        // The config is rewritten while the menu is open, and the console reload applies it and
        // redraws the open menu at once.
        server.dispatch(server.console, "mech reload");
        assertEquals(List.of("Reloaded config!"), server.console.messages);
        assertFalse(PJMechanics.isEnabled(MechanicType.SALVAGE));
        assertEquals("§cSalvage", name(9));
    }

    @Test
    void menuTakesTheComputersColoursAndCloseButton() throws Exception {
        // companion loads PJMechanics again so that it finds PJComputers.
        PJComputers pjc = companion("PJComputers", new PJComputers());
        PJPlayer pjp = new PJPlayer(new Computer(DyeColor.LIGHT_BLUE));
        pjc.players.put(player.getUniqueId(), pjp);
        server.dispatch(player, "mech");
        assertEquals("§b§lMechanics", player.getOpenInventory().getTitle());
        // The colour prefix comes from the computer's dye colour and is stored on the PJPlayer.
        assertEquals("§b§l", pjp.c);
        assertEquals(Material.LIGHT_BLUE_STAINED_GLASS_PANE, player.getOpenInventory().getItem(1).getType());
        assertEquals(Material.BARRIER, player.getOpenInventory().getItem(8).getType());
        click(8);
        // Slot 8 becomes a barrier, and clicking it opens the admin menu.
        assertEquals("§lAdmin", player.getOpenInventory().getTitle());
    }
}
