package net.syvilia.pjmechanics;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * The shared fixture: a fresh stand-in server with the plugin loaded from plugin.yml and enabled,
 * and one op player.
 */
public abstract class PluginTest {

    @TempDir
    protected File folder;
    protected Server server;
    protected World world;
    protected PJMechanics plugin;
    protected Player player;

    @BeforeEach
    protected void start() throws Exception {
        // These maps are static and outlive each test, so they are emptied before loading, or one
        // test's toggles would leak into the next.
        PJMechanics.settings.clear();
        PJMechanics.inMenu.clear();
        // The server must be set before loading, because the plugin reaches it through Bukkit
        // while enabling.
        server = Bukkit.server = new Server();
        world = server.world;
        plugin = (PJMechanics) server.load(folder);
        player = server.join();
        // The menu command only opens for ops.
        player.op = true;
    }

    // Enables a companion plugin's replacement and loads the plugin again, so that it finds it.
    protected <T extends JavaPlugin> T companion(String name, T companion) throws Exception {
        // The companion must already be enabled when the plugin loads, which is why the plugin is
        // disabled and loaded again.
        server.disable(plugin);
        server.enable(name, companion);
        plugin = (PJMechanics) server.load(folder);
        return companion;
    }

    protected ItemStack hold(Material mat, int amount){
        // Slot 0 is returned as the main hand, so tests that hold an item write to slot 0.
        player.getInventory().setItem(0, new ItemStack(mat, amount));
        return player.getInventory().getItemInMainHand();
    }

    // A right-click past the listener's 100 ms cooldown.
    protected PlayerInteractEvent rightClick(Action action, Block block) throws InterruptedException {
        Thread.sleep(101);
        return server.callEvent(new PlayerInteractEvent(player, action, block));
    }
}
