/*
 * Plugin entry point that keeps a table of mechanic toggles in config.yml. On enable it loads the
 * file, looks up the optional PJComputers and PJEnchants plugins, and registers the listener and
 * the mech command. It then fills the static settings map. On disable it writes every setting back
 * and saves the file. settings and inMenu are static, so other classes reach them through the
 * class. openMenu builds a 54-slot toggle inventory from settings and records who has it open.
 */
package net.syvilia.pjmechanics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.syvilia.pjLib.PJLib;
import net.syvilia.pjcomputers.Computer;
import net.syvilia.pjcomputers.PJComputers;
import net.syvilia.pjcomputers.PJPlayer;
import net.syvilia.pjenchants.PJEnchants;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class PJMechanics extends JavaPlugin {
    
    HashMap<UUID, Player> playermap = new HashMap<>();
    PJComputers computer; // PJComputers API import
    PJEnchants pje;
    FileConfiguration config;
    File file;
    public static Map<MechanicType, Boolean> settings = new HashMap<>();
    public static List<UUID> inMenu = new ArrayList<>();
    
    @Override
    public void onEnable() {
        getLogger().info("[PJMechanics] Plugin is active");
        
        // Config Setup
        this.file = new File(getDataFolder(), "config.yml");
        this.config = YamlConfiguration.loadConfiguration(file);
        this.config.options().copyDefaults(true);
        
        // getPlugin returns null when the plugin is not loaded, and a failed cast is swallowed. In
        // both cases the field stays null, and openMenu checks computer for null before using it.
        try{
            computer = (PJComputers) Bukkit.getPluginManager().getPlugin("PJComputers");
        }catch(Exception e){ }
        try{
            pje = (PJEnchants) Bukkit.getPluginManager().getPlugin("PJEnchants");
        }catch(Exception e){ }
        
        // The listener receives computer and pje even when they are null.
        getServer().getPluginManager().registerEvents(new listener(this,computer, pje),this);
        getCommand("mech").setExecutor(new commands(this));
        // settings holds no entries for a fresh start until this runs.
        loadSettings();        
    }

    @Override
    public void onDisable() {
        // Settings are copied into config first, so the saved file holds the current toggles. A
        // save failure is only logged.
        saveSettings();
        try{this.config.save(this.file);}
        catch(Exception e){ getLogger().info("[PJsCombat] There was an error saving the config."); }
        getLogger().info("[PJMechanics] Plugin has been disabled");
    }
    
    
    /**
     * putIfAbsent sets true only for types missing from the map, so on a reload an entry already
     * in memory keeps its value unless the config names it. For example, "SALVAGE: false" in the
     * file sets SALVAGE off, while a type absent from a fresh config defaults to on.
     */
    public void loadSettings(){
        for(MechanicType type : MechanicType.values()){
            settings.putIfAbsent(type, true);
            String id = type.name();
            if(config.get(id) != null){
                settings.put(type, config.getBoolean(id));
            }
        }
    }
    
    /**
     * config.set changes only the in-memory configuration; nothing reaches disk until config.save
     * in onDisable.
     */
    public void saveSettings(){        
        for(MechanicType type : MechanicType.values()){
            String id = type.name();
            config.set(id, isEnabled(type));
        }
    }
    
    
    public void openMenu(Player p){
        String c = "§7§l";
        ItemStack window = PJLib.getWindow(DyeColor.GRAY);
        // The player is recorded before the inventory opens, so a console reload reopens this menu
        // for them.
        setInMenu(p,true);
        // With PJComputers present, the filler pane and the title color follow the window color of
        // the player's computer. The chosen color prefix is also stored on their PJPlayer.
        if(this.computer != null){
            PJPlayer pjp = this.computer.findPlayer(p.getUniqueId());
            Computer comp = pjp.getComputer();
            DyeColor color = comp.getWindowcolor();
            window = this.computer.getWindow(color);
            c = PJLib.getTextColor(color) + "§l";
            pjp.setC(c);
        }
        Inventory inv = Bukkit.createInventory(p, 54, c+"Mechanics");
        // Slots 1 to 53 get the pane first. Slot 0 (header), slot 8 (close button) and the
        // mechanic slots are then written over it.
        for(int i = 1; i < 54; i++){
            inv.setItem(i, window);
        } 
        inv.setItem(0, PJLib.newItem(Material.GRINDSTONE, c + "Mechanics", "§7Manage PJ's Mechanics"));
        if(this.computer != null){
            inv.setItem(8, this.computer.getItem("close"));
        }
        
        for(MechanicType type : MechanicType.values()){
            // Unboxing the Boolean relies on loadSettings having put an entry for every type.
            boolean enabled = PJMechanics.settings.get(type);
            // The result of fitToLines is copied because it may be a singletonList. replaceAll and
            // add would throw on that immutable list.
            List<String> lore = new ArrayList<> (PJLib.fitToLines(type.getDescription()));
            lore.replaceAll(s -> "§7" + s);
            lore.add("§e§oClick to toggle");
            // The name is green when the mechanic is on and red when it is off. For example,
            // enabled THROW_CLAY shows as "§aThrow Clay".
            inv.setItem(9+type.ordinal(), PJLib.newItem(type.getIcon(), (enabled ? "§a" : "§c") + PJLib.format(type.name()), lore, 1));
            
        }
        
        p.openInventory(inv);
    }
    
    
    /**
     * A getter method for the salvaging mechanic. Returns the appropriate amount of ingots for material depending on tool tier.
     * @param mat
     * @return Salvaged ItemStack
     */
    public ItemStack getSalvage(Material mat){
        // Each case returns the ingot or diamond count for that item. For example,
        // DIAMOND_CHESTPLATE gives 8 diamonds and BUCKET gives 3 iron ingots.
        switch(mat){
            case DIAMOND_PICKAXE, DIAMOND_AXE -> { return new ItemStack(Material.DIAMOND, 3); }
            case DIAMOND_SWORD, DIAMOND_HOE -> { return new ItemStack(Material.DIAMOND, 2); }
            case DIAMOND_SHOVEL, DIAMOND_SPEAR -> { return new ItemStack(Material.DIAMOND, 1); }
            case DIAMOND_BOOTS -> { return new ItemStack(Material.DIAMOND, 4); }
            case DIAMOND_LEGGINGS -> { return new ItemStack(Material.DIAMOND, 7); }
            case DIAMOND_CHESTPLATE -> { return new ItemStack(Material.DIAMOND, 8); }
            case DIAMOND_HELMET -> { return new ItemStack(Material.DIAMOND, 5); }
            case IRON_PICKAXE, IRON_AXE, BUCKET -> { return new ItemStack(Material.IRON_INGOT, 3); }
            case IRON_HOE, SHEARS, IRON_SWORD, IRON_DOOR -> { return new ItemStack(Material.IRON_INGOT, 2); }
            case IRON_SHOVEL, IRON_SPEAR -> { return new ItemStack(Material.IRON_INGOT, 1); }
            case CAULDRON, IRON_LEGGINGS -> { return new ItemStack(Material.IRON_INGOT, 7); }
            case IRON_CHESTPLATE -> { return new ItemStack(Material.IRON_INGOT, 8); }
            case IRON_BOOTS, IRON_TRAPDOOR -> { return new ItemStack(Material.IRON_INGOT, 4); }
            case IRON_HELMET, MINECART -> { return new ItemStack(Material.IRON_INGOT, 5); }
            case GOLDEN_PICKAXE, GOLDEN_AXE -> { return new ItemStack(Material.GOLD_INGOT, 3); }
            case GOLDEN_HOE, GOLDEN_SWORD -> { return new ItemStack(Material.GOLD_INGOT, 2); }
            case CLOCK, GOLDEN_BOOTS -> { return new ItemStack(Material.GOLD_INGOT, 4); }
            case GOLDEN_HELMET -> { return new ItemStack(Material.GOLD_INGOT, 5); }
            case GOLDEN_LEGGINGS -> { return new ItemStack(Material.GOLD_INGOT, 7); }
            case GOLDEN_CHESTPLATE -> { return new ItemStack(Material.GOLD_INGOT, 8); }
            case GOLDEN_SHOVEL, GOLDEN_SPEAR -> { return new ItemStack(Material.GOLD_INGOT, 1); }
            case COPPER_AXE, COPPER_PICKAXE -> { return new ItemStack(Material.COPPER_INGOT, 3); }
            case COPPER_SWORD, COPPER_HOE -> { return new ItemStack(Material.COPPER_INGOT, 2); }
            case COPPER_SPEAR, COPPER_SHOVEL -> { return new ItemStack(Material.COPPER_INGOT, 1); }
            case COPPER_HELMET -> { return new ItemStack(Material.COPPER_INGOT, 5); }
            case COPPER_CHESTPLATE -> { return new ItemStack(Material.COPPER_INGOT, 8); }
            case COPPER_LEGGINGS -> { return new ItemStack(Material.COPPER_INGOT, 7); }
            case COPPER_BOOTS -> { return new ItemStack(Material.COPPER_INGOT, 4); }
        }
        
            
        // Any material not listed gets null, so callers must treat null as "cannot be salvaged".
        return null;
    }
    
    
    public static boolean isEnabled(MechanicType type){
        return settings.get(type);
    }
    public static void updateSetting(MechanicType type, boolean value){
        settings.put(type, value);
    }
    public static boolean isInMenu(Player p){
        return inMenu.contains(p.getUniqueId());
    }
    public static void setInMenu(Player p, boolean val){
        // The contains check keeps each UUID at most once, so a single remove on close clears the
        // player fully.
        if(val && !inMenu.contains(p.getUniqueId())){
            inMenu.add(p.getUniqueId());
        }
        else if(!val){
            inMenu.remove(p.getUniqueId());
        }
    }
}
