// Example start on the server stand-in: does the server's part for one short run of the plugin.
import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server;
        File folder = Files.createTempDirectory("PJMechanics").toFile();
        JavaPlugin plugin = server.load(folder);

        Player player = server.join();
        player.op = true;
        server.dispatch(player, "mech");
        Inventory menu = player.getOpenInventory();
        System.out.println("Menu " + menu.getTitle() + ":");
        for(int i = 0; i < menu.items.length; i++){
            ItemStack item = menu.getItem(i);
            System.out.println(i + " " + item.getType() + " " + item.getItemMeta().displayName + " " + item.getItemMeta().lore);
        }

        server.callEvent(new InventoryClickEvent(player, 9, new ItemStack(Material.AIR)));
        server.dispatch(server.console, "mech reload");
        System.out.println("Console: " + server.console.messages);

        server.disable(plugin);
        System.out.println("config.yml:\n" + Files.readString(new File(folder, "config.yml").toPath()));
    }
}
