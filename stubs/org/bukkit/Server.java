// Stand-in for the game server: the host that loads plugins from plugin.yml, keeps one world and the
// online players, delivers events to @EventHandler methods, runs commands and delayed tasks.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    record Handler(JavaPlugin plugin, Listener listener, Method method){}
    record Task(long due, Runnable run){}

    public final World world = new World();
    public final ConsoleCommandSender console = new ConsoleCommandSender();
    public final Map<UUID, Player> players = new LinkedHashMap<>();
    final Map<String, JavaPlugin> plugins = new HashMap<>();
    final List<Handler> handlers = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    long tick;

    // Host action: loads the plugin that plugin.yml names, with its commands, and enables it.
    public JavaPlugin load(File dataFolder) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = dataFolder;
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
        commands.forEach((name, c) -> plugin.commands.put(name, new Command(c.get("usage"))));
        enable((String) yml.get("name"), plugin);
        return plugin;
    }

    // Host action: enables a plugin under a name (also used for the companion plugins).
    public void enable(String name, JavaPlugin plugin){
        plugin.name = name;
        plugins.put(name, plugin);
        plugin.onEnable();
    }

    public void disable(JavaPlugin plugin){
        plugin.onDisable();
        plugins.values().remove(plugin);
        // Unlike Bukkit, the plugin's delayed tasks are not cancelled here.
        handlers.removeIf(h -> h.plugin() == plugin);
    }

    // The server is its own plugin manager and scheduler.
    public Server getPluginManager(){ return this; }
    public JavaPlugin getPlugin(String name){ return plugins.get(name); }

    public void registerEvents(Listener listener, JavaPlugin plugin){
        for(Method m : listener.getClass().getMethods()){
            if(m.isAnnotationPresent(EventHandler.class)){
                handlers.add(new Handler(plugin, listener, m));
            }
        }
    }

    // Host action: hands the event to every handler whose parameter type matches. As on a server,
    // a handler that throws is logged and the others still run.
    public <T extends Event> T callEvent(T event){
        // Handlers run in registration order and also receive cancelled events; Bukkit orders them
        // by priority.
        for(Handler h : new ArrayList<>(handlers)){
            if(h.method().getParameterTypes()[0].isInstance(event)){
                try{ h.method().invoke(h.listener(), event); }
                catch(ReflectiveOperationException e){
                    Logger.getLogger("Server").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
                }
            }
        }
        return event;
    }

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
        tasks.add(new Task(tick + delay, task));
        // The id is the list size and can repeat, unlike Bukkit's task ids.
        return tasks.size();
    }

    // Host action: lets n ticks pass, running the delayed tasks that fall due.
    public void tick(int n){
        for(int i = 0; i < n; i++){
            tick++;
            for(Task t : new ArrayList<>(tasks)){
                if(t.due() <= tick){
                    tasks.remove(t);
                    t.run().run();
                }
            }
        }
    }

    // Host action: a command line from a player or the console; a false answer gets the usage.
    public void dispatch(CommandSender sender, String line){
        String[] words = line.split(" ");
        for(JavaPlugin plugin : new ArrayList<>(plugins.values())){
            Command c = plugin.getCommand(words[0]);
            if(c != null && !c.executor.onCommand(sender, c, words[0], Arrays.copyOfRange(words, 1, words.length))){
                // The usage is sent as written; Bukkit replaces <command> with the label.
                sender.sendMessage(c.usage);
            }
        }
    }

    public Player join(){
        Player p = world.spawn(new Location(world, 0.5, 64, 0.5), Player.class);
        players.put(p.getUniqueId(), p);
        callEvent(new PlayerJoinEvent(p));
        return p;
    }

    public void quit(Player p){
        players.remove(p.getUniqueId());
        callEvent(new PlayerQuitEvent(p));
    }
}
