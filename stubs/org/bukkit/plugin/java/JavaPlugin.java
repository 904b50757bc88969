// Stand-in for the server API type JavaPlugin: a plugin's name, data folder and the commands that its
// plugin.yml declares, all set by the host (Server) when it loads the plugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {

    public final Map<String, Command> commands = new HashMap<>();
    public String name;
    public File dataFolder;

    public void onEnable(){ }
    public void onDisable(){ }
    public Logger getLogger(){ return Logger.getLogger(name); }
    public File getDataFolder(){ return dataFolder; }
    public Server getServer(){ return Bukkit.server; }
    public Command getCommand(String name){ return commands.get(name); }
}
