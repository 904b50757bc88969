package net.syvilia.pjLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Biome;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Static helpers for building menu items, formatting chat text and drawing particles; every method
 * is static and the class keeps no state.
 */
public final class PJLib {
   
    /**
     * Helper method to create a simple and mostly standard single-line lore ItemStack
     * @param mat
     * @param name
     * @param lore
     * @return Formatted ItemStack
     */
    public static ItemStack newItem(Material mat, String name, String lore){
        return newItem(mat, name, Collections.singletonList(lore), 1);
    }
    
    
    /**
     * Helper method to create a standard custom ItemStack and set the amount
     * @param mat material type
     * @param name name of item
     * @param lore multi-line lore list of item
     * @param amount amount of items in stack
     * @return formatted ItemStack
     */
    public static ItemStack newItem(Material mat, String name, List<String> lore, int amount) {
        // Air materials have no item meta, so they short-circuit to a plain air stack before
        // getItemMeta would be used.
        if(mat == null || mat == Material.AIR || mat == Material.CAVE_AIR || mat == Material.VOID_AIR){
            return new ItemStack(Material.AIR); // safety method for air materials
        }
        ItemStack item = new ItemStack(mat, amount);
        ItemMeta meta = item.getItemMeta();
        boolean empty = true;
        // Lore counts as empty only when every line is an empty string; a list such as ["", "x"]
        // is kept whole, blank line included.
        for(String str : lore){
            if(!str.isEmpty())
                empty = false;
        }
        meta.setDisplayName(name);
        if (!empty) {
            meta.setLore(lore);
        } else {
            // Clearing the lore stops the single-line overload from leaving one blank lore line
            // when it is given "".
            meta.setLore(null);
        }
        item.setItemMeta(meta);
        return item;
    }
    
    public static Material getMaterialFromBiome(Biome b){
        // Matching is on the namespaced key string, so a biome is matched only by its exact
        // "minecraft:" key.
        switch (b.getKey().toString()) {
            case "minecraft:beach" -> {
                return Material.SUGAR_CANE;
            }
            case "minecraft:snowy_beach", "minecraft:snowy_plains", "minecraft:snowy_slopes" -> {
                return Material.SNOW;
            }
            case "minecraft:mangrove_swamp" -> {
                return Material.MANGROVE_PROPAGULE;
            }
            case "minecraft:cherry_grove" -> {
                return Material.CHERRY_SAPLING;
            }
            case "minecraft:ocean", "minecraft:cold_ocean", "minecraft:deep_cold_ocean", "minecraft:deep_ocean", "minecraft:lukewarm_ocean" -> {
                return Material.KELP;
            }
            case "minecraft:warm_ocean" -> {
                return Material.BRAIN_CORAL_FAN;
            }
            case "minecraft:frozen_ocean", "minecraft:deep_frozen_ocean", "minecraft:frozen_river" -> {
                return Material.ICE;
            }
            case "minecraft:ice_spikes" -> {
                return Material.PACKED_ICE;
            }
            case "minecraft:mushroom_fields" -> {
                return Material.RED_MUSHROOM;
            }
            case "minecraft:jagged_peaks", "minecraft:frozen_peaks" -> {
                return Material.SNOW_BLOCK;
            }
            case "minecraft:river" -> {
                return Material.SEAGRASS;
            }
            case "minecraft:swamp" -> {
                return Material.LILY_PAD;
            }
            case "minecraft:taiga", "minecraft:old_growth_pine_taiga", "minecraft:old_growth_spruce_taiga", "minecraft:grove", "minecraft:snowy_taiga" -> {
                return Material.SPRUCE_SAPLING;
            }
            case "minecraft:jungle", "minecraft:sparse_jungle" -> {
                return Material.JUNGLE_SAPLING;
            }
            case "minecraft:bamboo_jungle" -> {
                return Material.BAMBOO;
            }
            case "minecraft:desert" -> {
                return Material.CACTUS;
            }
            case "minecraft:forest", "minecraft:windswept_forest" -> {
                return Material.OAK_SAPLING;
            }
            case "minecraft:meadow" -> {
                return Material.AZURE_BLUET;
            }
            case "minecraft:plains" -> {
                return Material.SHORT_GRASS;
            }
            case "minecraft:sunflower_plains" -> {
                return Material.SUNFLOWER;
            }
            case "minecraft:savanna", "minecraft:savanna_plateau", "minecraft:windswept_savanna" -> {
                return Material.ACACIA_SAPLING;
            }
            case "minecraft:dark_forest" -> {
                return Material.DARK_OAK_SAPLING;
            }
            case "minecraft:birch_forest", "minecraft:old_growth_birch_forest" -> {
                return Material.BIRCH_SAPLING;
            }
            case "minecraft:badlands", "minecraft:eroded_badlands", "minecraft:wooded_badlands" -> {
                return Material.TERRACOTTA;
            }
            default -> {
            }
        }
        // Any biome not listed above, including all custom ones, falls back to stone.
        return Material.STONE;
    }
  
       /**
   * Helper method to create a custom player head ItemStack
   * @param id - player UUID
   * @param name - name of item in-game
   * @param lore - lore of item
   * @param amount - item amount
   * @return ItemStack
   */
   public static ItemStack getSkull(UUID id, String name, List<String> lore, int amount){
      OfflinePlayer p = Bukkit.getOfflinePlayer(id);
      return getSkull(p, name, lore, amount);
   }
   
   
   /**
   * Helper method to create a custom player head ItemStack
   * @param p - OfflinePlayer Object
   * @param name - name of item in-game
   * @param lore - lore of item
   * @param amount - item amount
   * @return ItemStack
   */
   public static ItemStack getSkull(OfflinePlayer p, String name, List<String> lore, int amount){
      ItemStack skull = new ItemStack(Material.PLAYER_HEAD,amount);
      SkullMeta meta = (SkullMeta) skull.getItemMeta();
      meta.setOwningPlayer(p);
      meta.setDisplayName(name);
      meta.setLore(lore);
      skull.setItemMeta(meta);
      return skull;
   }
   
   
   /**
    * Returns the stained glass pane color based on DyeColor
    * @param color
    * @return Material of pane
    */
    public static Material getPaneColor(DyeColor color){
        // Builds the enum name from the dye name, e.g. LIGHT_BLUE gives
        // LIGHT_BLUE_STAINED_GLASS_PANE; valueOf throws if no such constant exists.
        return Material.valueOf(color.name() + "_STAINED_GLASS_PANE");
    }
    
    
    /**
     * Returns a window ItemStack given a color
     * @param color Window color
     * @return ItemStack of window
     */
    public static ItemStack getWindow(DyeColor color){
        // Used as menu filler; the lore reads e.g. "Window color: Light Blue" in that color's chat
        // code.
        return PJLib.newItem(PJLib.getPaneColor(color),PJLib.getTextColor(color) + "§lWindow", "§8Window color: " +  PJLib.getTextColor(color) + PJLib.format(color.name()));
    }
    
    
    public static void sendError(Player p, String error){
        p.sendMessage("§c" + error);
        p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1, 1);
    }
   
    
    /**
     * Returns the common text color that is associated with the DyeColors
     * @param color DyeColor of Object
     * @return chat color
     */
    public static String getTextColor(DyeColor color){
        // A null color gets the same code as LIME.
        if(color == null){
            return "§a"; // lime
        }
        switch(color){
            case LIME: return "§a";
            case BLUE: return "§9";
            case LIGHT_BLUE: return "§b";
            case PINK: return "§d";
            case BLACK: return "§8";
            case PURPLE: return "§5";
            case ORANGE: return "§6";
            case GREEN: return "§2";
            case RED: return "§c";
            case YELLOW: return "§e";
            case WHITE: return "§f";
            case CYAN: return "§3";
            // Dye colors with no case here, such as GRAY, BROWN or MAGENTA, all share the gray
            // code.
            default: return "§7";
        }
    }
    
    
    /**
     * Given a decimal number, returns a chat color which corresponds to the magnitude of the number
     * @param fraction fraction of max value
     * @return chat color
     */
    public static String getColorMagnitude(double fraction){
        // Thresholds are checked from the top down, so 0.85 and above is green and anything under
        // 0.05, negatives included, is dark red.
        if(fraction >= 0.85)
            return "§a";
        else if(fraction >= 0.5)
            return "§e";
        else if(fraction >= 0.2)
            return "§6";
        else if(fraction >= 0.05)
            return "§c";
        else
            return "§4";    
    }
    
    
    /**
     * Returns the linear pythagorean distance between two locations
     * @param loc1 origin location
     * @param loc2 ending location
     * @return distance
     */
    public static double getDistance(Location loc1, Location loc2){
        // length() is never negative, so the abs call does not change the result.
        return Math.abs(loc1.toVector().subtract(loc2.toVector()).length());
    }
    
    
    /**
     * Alters an ItemStack and decreases the durability
     * @param item
     * @param frac damage fraction
     * @return ItemStack
     */
    public static ItemStack useDurability(ItemStack item, double frac){
        if(item == null || !(item.getItemMeta() instanceof Damageable)){ return item; }
        Damageable meta = (Damageable) item.getItemMeta();
        int max = item.getType().getMaxDurability();
        // Adds a fraction of the max durability to the current damage, truncated; e.g. max 250,
        // damage 10, frac 0.1 gives 35.
        int damage = (int)(meta.getDamage()+frac*max);
        meta.setDamage(damage);
        item.setItemMeta(meta);
        return item;
    }
    
    
    /**
     * Formats a given string into Title Case. For example: "SPECTRAL_ARROW" -> "Spectral Arrow".
     * Intended as decoration only, not evaluation purposes
     * @param str
     * @return 
     */
    public static String format(String str){
        String newstr = "";
        str = str.toLowerCase();
        // Lowercases the string, then capitalises the first character and each character after an
        // underscore; e.g. "DIAMOND_HOE" gives "Diamond Hoe".
        for(int i = 0; i < str.length(); i++){
            if(str.charAt(i) == '_'){
                newstr += " ";
                if(i + 1 < str.length()){
                    // Skips past the capitalised character so the else branch does not append it a
                    // second time.
                    i++;
                    newstr += String.valueOf(str.charAt(i)).toUpperCase();
                }
            }
            else if(i == 0){
                newstr += String.valueOf(str.charAt(i)).toUpperCase();
            }
            else{
                newstr+= str.charAt(i);
            }
        }
        return newstr;
    }
    
    
    /**
     * Adds color to a string, replacing alternate codes such as '&' to certain chat colors like '§'
     * @param str
     * @return colored string
     */
    public static String colorFormat(String str){
        String newstr = "";
        // Every '&' is replaced, including ones not followed by a valid color code.
        for(int i = 0; i < str.length(); i++){
            if(str.charAt(i) == '&'){
                newstr += "§";
            }
            else{
                newstr += str.charAt(i);
            }
        }
        return newstr;
    }
    
    
    /**
     * Determines if a chance occurs
     * @param chance
     * @return true or false
     */
    public static boolean percentChance(double chance){
        // Compares against a value in [0, 100), so a chance of 100 always succeeds.
        return chance > Math.random()*100d;
    }
    
    
    /**
     * Determines if a chance occurs
     * @param chance
     * @return true or false
     */
    public static boolean percentChance(int chance){
        return chance > Math.random()*100d;
    }
    
    
    /**
     * Draws a ring of particles, with <inc> being the increment size of each particle, and <r> being the radius
     * @param p particle used
     * @param loc location of ring
     * @param r radius of ring
     * @param inc increment size
     */
    public static void particleRing(Particle p, Location loc, double r, int inc){
        double x = loc.getX();
        double y = loc.getY();
        double z = loc.getZ();

        // Spawn particles with the World.spawnParticle() method
        for (int i = 0; i < 360; i+= inc) {
            // i runs in degree steps from 0 to 359; Math.cos and Math.sin take radians.
            loc.getWorld().spawnParticle(p, new Location(loc.getWorld(), x + Math.cos(Math.toRadians(i)) * r, y, z + Math.sin(Math.toRadians(i)) * r), 0);
        }
    }
    
    
    /**
     * Draws a disc of particles, with <inc> being the increment size of each particle, and <r> being the radius
     * @param p particle used
     * @param loc location of disc
     * @param r radius of disc
     * @param inc increment size
     */
    public static void particleDisc(Particle p, Location loc, double r, int inc){
        // Draws rings from radius r down toward 0 in steps of 1/inc; e.g. r = 2 and inc = 4 gives
        // 8 rings.
        for(double i = 0; i < r; i += 1d/inc){
            particleRing(p, loc, r-i, inc);
        }
    }
    
 
   
    /**
     * Draws a cube of particles, with <inc> being the increment size of each particle. <Corner> represents
     * the lowest location vector of the cube (not the center).
     * @param p particle used
     * @param corner lowest location of cube
     * @param inc increment size
     */
    public static void particleCube(Particle p, Location corner, int inc){
        // Fills a 1x1x1 cube including both faces; inc = 2 gives offsets of {0, 0.5, 1}, so 27
        // particles. Steps are counted whole, as summed float steps can pass 1 and skip the far faces.
        for (int x = 0; x <= inc; x++) {     
            for (int y = 0; y <= inc; y++) {  
                for (int z = 0; z <= inc; z++) {       
                    corner.getWorld().spawnParticle(p, new Location(corner.getWorld(), corner.getX() + (double) x/inc, corner.getY() + (double) y/inc, corner.getZ() + (double) z/inc), 0);
                }   
            }  
        }
    }
    
    
    /**
     * Returns a formatted string in the format of [kW/MW] to simplify power totals
     * @param num power or storage total
     * @param units measurement units
     * @return formatted string
     */
    public static String getPowerFormat(int num, String units){
        String str = "";
        if(num >= 1000000){
            String tmp = (num/1000000d) + "";
            // Keeps at most two decimals; e.g. 1234567 gives "1.23MW" when units is "W".
            int end = Math.min(tmp.indexOf('.')+3, tmp.length());
            str = tmp.substring(0,end) + "M" + units;
            return str;
        }
        else if(num >= 1000){
            String tmp = (num/1000d) + "";
            int end = tmp.indexOf('.')+3;
            if(tmp.indexOf('.') == -1){
                end = tmp.length();
            }
            // When fewer than two decimals exist, the whole string is kept, e.g. 1500 gives
            // "1.5k".
            if(tmp.indexOf('.')+3 >= tmp.length()){
                end = tmp.length();
            }
            str = tmp.substring(0,end) + "k" + units;
            return str;
        }
        else{
            str = num + units;
        }
        return str;
    }
    
    public static String getPercentage(int numerator, int denominator){
        // Truncates toward zero; a zero denominator gives "0" or the int range limits, not an
        // exception.
        return ((int)(100d *((double)numerator/denominator)))+"";
    }
    
    
    /**
     * Adds formating and comma separation to a numerical value
     * @param num
     * @return 
     */
    public static String getCommaNumeral(Integer num){
        String str = num.toString();
        String copy = "";
        for(int i  = 0; i < str.length(); i++){
            copy = str.charAt(str.length()-i-1)+copy;
            // Inserts a comma after every third digit counted from the right, but never at the
            // front or after a minus sign; e.g. -1234567 gives "-1,234,567".
            if((((i-2)%3)==0) && (i != str.length()-1) && str.charAt(str.length()-i-2) != '-'){
                copy = ","+copy;
            }
        }
        return copy;
    }
    
    
    /**
     * If there is space in a player's inventory, the item is added to their inventory, otherwise it drops on the ground with a sound.
     * @param p player
     * @param item ItemStack
     */
    public static void addToInventorySafe(Player p, ItemStack item){
        Inventory inv = p.getInventory();
        // Only an empty slot counts as space; a partly filled matching stack still sends the item
        // to the ground.
        if(inv.firstEmpty() > -1){
            inv.addItem(item);
        }
        else{
            p.getWorld().dropItem(p.getLocation(), item);
            p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_SPLASH_HIGH_SPEED, 0.5f, 1);
        }
    }
    
    
    /**
     * Turns a string into a multi-line lore
     * @param str
     * @return Lore
     */
    public static List<String> fitToLines(String str){
        int max_length = 30;
        // Strings shorter than 30 characters stay on one line. Longer ones break after the word
        // that takes a line past 30, so lines can exceed 30 and keep a trailing space.
        if(str.length() < max_length){
            return Collections.singletonList(str);
        }
        List<String> fitted = new ArrayList<>();
        String temp = "";
        String[] split = str.split(" ");
        for(String s : split){
            temp += s + " ";
            if(temp.length() > max_length){
                fitted.add(temp);
                temp = "";
            }
        }
        if(!temp.isEmpty() && !temp.equals(" ")){
            fitted.add(temp);
        } 
        return fitted;
    }
}
