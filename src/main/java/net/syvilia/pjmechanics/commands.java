/*
 * Handles the mech command. An operator player with no arguments gets the toggle menu. The console
 * with "reload" rereads config.yml, reloads the settings, and reopens the menu for every player
 * recorded as having it open.
 */
package net.syvilia.pjmechanics;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor {
    
    PJMechanics mech;
    
    commands(PJMechanics mech){
        this.mech = mech;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        try{
            Player p;
            if(sender instanceof Player && (p = (Player) sender).isOp() && args.length == 0){
                this.mech.openMenu(p);
            }
            // args[0] is read only for console senders. A console call with no arguments throws
            // here and falls into the catch, returning false.
            if(sender instanceof ConsoleCommandSender && args[0].equalsIgnoreCase("reload")){
                // load configs
                this.mech.config = YamlConfiguration.loadConfiguration(this.mech.file);
                this.mech.config.options().copyDefaults(true);
                
                this.mech.loadSettings();
                
                sender.sendMessage("Reloaded config!");
                // Reopening rebuilds each tracked player's menu so it shows the reloaded toggle
                // states.
                for(UUID id : PJMechanics.inMenu){
                    this.mech.openMenu(Bukkit.getPlayer(id));
                }
            }
            return true;
        }catch(Exception ex){ return false; }
        
    }
    
    
}
