/*
 * Adds optional gameplay mechanics to a Bukkit server, most of them switched on or off through
 * PJMechanics.isEnabled with a MechanicType. Inventory clicks drive workbench salvaging and the
 * settings menu, while entity and player events change mob targeting, fall damage, boat and
 * minecart pickup, pumpkin helmets and hoe replanting. Right-clicked items can be thrown as
 * snowballs that carry the item, and onProjectileHit later reads that item to place blocks or
 * apply effects. State is shared with PJMechanics (player map, menu set, settings) and a
 * per-player click cooldown, and the PJComputers and PJEnchants hooks are used only when not null.
 */
package net.syvilia.pjmechanics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.syvilia.pjLib.PJLib;
import net.syvilia.pjcomputers.MenuType;
import net.syvilia.pjcomputers.PJComputers;
import net.syvilia.pjcomputers.PJPlayer;
import net.syvilia.pjenchants.Enchant;
import net.syvilia.pjenchants.PJEnchants;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.Directional;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Phantom;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.PiglinBrute;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.entity.SmallFireball;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Registered as one Bukkit listener, so every handler below runs on the server thread for its
 * event, and several handlers can see the same event (both click handlers, both interact
 * handlers).
 */
public class listener implements Listener {
    
    /**
     * Owning plugin, used for the player map, salvage lookups, reopening the settings menu and as
     * the owner of scheduled tasks.
     */
    PJMechanics mech;
    /**
     * Optional hook into PJComputers: when null, chunk permission checks, the admin menu link and
     * harvest counting are all skipped.
     */
    PJComputers pjc;
    /**
     * Optional hook into PJEnchants; when null, hoe replanting ignores the FORGING and TALENT
     * enchantments.
     */
    PJEnchants pje;
    /**
     * Time of each player's last accepted right-click in epoch milliseconds, used by
     * onRightClickHand to allow at most one action per 100 ms.
     */
    HashMap<UUID, Long> cooldown = new HashMap<UUID, Long>();
    
    listener(PJMechanics mech, PJComputers pjc, PJEnchants pje) {
        this.mech = mech;
        this.pjc = pjc;
        this.pje = pje;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // putIfAbsent keeps any entry that is already there, so a repeated join does not replace
        // it.
        mech.playermap.putIfAbsent(p.getUniqueId(),p);
    }
    @EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Removing on quit stops the map from keeping a reference to a player who has gone
		// offline.
		mech.playermap.remove(p.getUniqueId());
	}
    
    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        if(!(e.getWhoClicked() instanceof Player)) {return;}
        Player p = (Player) e.getWhoClicked();
        // Raw slots number the top inventory first, so in a workbench view raw slot 0 is the
        // crafting result and 1 to 9 are the 3x3 grid.
        int slot = e.getRawSlot();
        Inventory inv = e.getClickedInventory();
        if(inv == null) {return;}
        /**
         * Salvage Mechanic features clicking an item in a crafting table.
         */
        if(!PJMechanics.isEnabled(MechanicType.SALVAGE)) {return;}
        if(inv.getType().equals(InventoryType.WORKBENCH)) {
            // Salvaging starts by clicking the empty result slot with the item to break down held
            // on the cursor.
            if(slot == 0) {
                boolean empty = true;
                // Checks the result slot and all nine grid slots (0 to 9); any item there stops
                // salvaging so nothing in the grid is overwritten.
                for(int i = 0; i < 10; i++) {
                    if(inv.getItem(i) != null && !inv.getItem(i).getType().equals(Material.AIR)) {
                        empty = false;
                    }
                }
                if(!empty) {
                    return;}
                // The cursor item is the one being salvaged; its type selects the salvage output
                // from mech.getSalvage.
                ItemStack i = e.getCursor();
                int salvaged_amt = 0;
                if(i != null) {
                    Material mat = i.getType();
                    // Any exception thrown while looking up or scaling the salvage is caught and
                    // ignored, so the click then ends with whatever state was reached before the
                    // throw.
                    try {
                        if(mech.getSalvage(mat) != null) {
                            // Cancelling stops the vanilla result-slot click, so only the salvage
                            // logic below changes the inventory.
                            e.setCancelled(true);
                            ItemStack salvage = mech.getSalvage(mat);
                            if(i.getItemMeta() instanceof Damageable) {
                                if(mat.getMaxDurability() > 1) {
                                    // Scale the salvage by the item's remaining durability
                                    Damageable meta = (Damageable) i.getItemMeta();
                                    double max_dur = mat.getMaxDurability();
                                    // Remaining durability as a fraction: max 250 with damage 50
                                    // gives 0.8, so a salvage of 5 becomes (int) 4.0 = 4; damage
                                    // 249 gives 0.004 × 5, which truncates to 0.
                                    double frac = (max_dur-meta.getDamage())/max_dur;
                                    salvaged_amt = (int) (frac*salvage.getAmount());
                                    salvage.setAmount(salvaged_amt);
                                } else {
                                    salvage.setAmount(mech.getSalvage(mat).getAmount());
                                }
                            } else {
                                salvage.setAmount(mech.getSalvage(mat).getAmount());
                            }
                            // One item is taken from the cursor stack; a stack of 1 drops to 0 and
                            // empties the cursor.
                            e.getCursor().setAmount(i.getAmount()-1);
                            // The output goes into slot 1, the first grid slot, which is why the
                            // grid had to be empty.
                            inv.setItem(1, salvage);
                            p.getWorld().playSound(p.getLocation(), Sound.BLOCK_ANVIL_USE, 0.1f, 0.1f);
                        }
                    } catch (Exception f) {
                    }
                }
            }
        }
    }

    @EventHandler
    public void onCloseInv(InventoryCloseEvent e) {
        Player p = (Player) e.getPlayer();
        // Only players that PJMechanics has marked as viewing the settings menu are handled.
        if(PJMechanics.inMenu.contains(p.getUniqueId())) {
            // Waits 5 ticks because mech.openMenu reopens the menu after each toggle, which closes
            // the old view; the delayed title check keeps the flag set when the player is still
            // looking at a Mechanics menu.
            Bukkit.getScheduler().scheduleSyncDelayedTask(mech, () -> {
                if(!p.getOpenInventory().getTitle().contains("§lMechanics")) {
                    PJMechanics.setInMenu(p, false);
                }
            },5L);
        }
    }

    @EventHandler
    public void onClickInMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // Returns early for everyone not flagged as in the menu, so ordinary inventories are
        // untouched.
        if(!PJMechanics.isInMenu(p)) {return;}
        int slot = e.getRawSlot();
        // 6 × 9 = 54 raw slots make up the menu's top inventory, and clicks there are cancelled so
        // its icons cannot be taken; slots from 54 up belong to the player's own inventory.
        if(slot < 6*9) {
            e.setCancelled(true);
        }
        // Slot 8 leads back to the PJComputers admin menu, but only when that hook is present.
        if(slot == 8) {
            if(mech.computer != null) {
                mech.computer.openMenu(p, MenuType.ADMIN);
            }
        }
        // Slots from 9 on map to MechanicType in declaration order: slot 9 is values()[0] and slot
        // 10 is values()[1], up to one slot per type.
        if(slot > 8 && slot < 9+MechanicType.values().length) {
            MechanicType type = MechanicType.values()[slot-9];
            // Flips the stored setting for that mechanic.
            PJMechanics.updateSetting(type, !PJMechanics.isEnabled(type));
            p.playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 1f, 1f);
            // Reopening the menu redraws the icons with the new state; onCloseInv keeps the player
            // flagged across that reopen.
            mech.openMenu(p);
        }
    }

    @EventHandler
    public void onHit(EntityCombustByEntityEvent e) {
        if(!PJMechanics.isEnabled(MechanicType.ZOMBIE_FIRE)) {return;}
        // With ZOMBIE_FIRE on, a zombie can no longer set a player on fire, but it can still
        // ignite other entities.
        if (e.getCombuster() instanceof Zombie) {
            if(e.getEntity() instanceof Player) {
                e.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void onTarget(EntityTargetLivingEntityEvent e) {
        Entity ent = e.getEntity();
        if(ent instanceof Monster) {
            Monster mon = (Monster) ent;
            // A monster wearing a carved pumpkin never targets anything while PUMPKIN_HEAD is on.
            if(PJMechanics.isEnabled(MechanicType.PUMPKIN_HEAD) && mon.getEquipment().getHelmet().getType().equals(Material.CARVED_PUMPKIN)) {
                e.setCancelled(true);
            }
            // The blindness check sits in its own try block, so an exception from it leaves any
            // cancellation made just above in place.
            try{
                if(PJMechanics.isEnabled(MechanicType.BLINDING_MOBS)) {
                if(mon.hasPotionEffect(PotionEffectType.BLINDNESS)) {
                    // Works together with onPotion, which drops a monster's current target when
                    // blindness is applied, and the ink sac hit in onProjectileHit, which applies
                    // it.
                    e.setCancelled(true);
                }}
            } catch(Exception error) {
            }
        }
        // This return comes after the monster checks so they still run when the piglin mechanic is
        // off.
        if(!PJMechanics.isEnabled(MechanicType.PIGLINS_RECOGNIZE_GOLD_TRIM)) {return;}
        if((ent instanceof Piglin || ent instanceof PiglinBrute)) {
            // Only automatic targeting of the nearest player is blocked; targets picked for any
            // other reason, such as being hit, still go through.
            if(e.getReason() == EntityTargetEvent.TargetReason.CLOSEST_PLAYER && e.getTarget() instanceof Player) {
                Player p = (Player) e.getTarget();
                List<ItemStack> armor = Arrays.asList(p.getInventory().getArmorContents());
                boolean hasGoldTrim = false;
                // Walks all armor slots, skipping empty ones and items without armor meta, and
                // stops at the first piece whose trim material is gold.
                for(ItemStack i : armor) {
                    if(i == null || i.getItemMeta() == null) {continue;}
                    if(!(i.getItemMeta() instanceof ArmorMeta)) {continue;}
                    ArmorMeta meta = (ArmorMeta) i.getItemMeta();
                    if(meta.hasTrim()) {
                        if(meta.getTrim().getMaterial().equals(TrimMaterial.GOLD)) {
                            hasGoldTrim = true;
                            break;
                        }
                    }
                }
                if(hasGoldTrim) {
                    e.setCancelled(true);
                }
            }
        }
    }
    @EventHandler
    public void onRightClickEntity(PlayerInteractAtEntityEvent e) {
        Player p = e.getPlayer();

        Entity ent = e.getRightClicked();
        if(e.getRightClicked() instanceof Boat || e.getRightClicked() instanceof Minecart) {
            // Pickup needs the player to be sneaking; without it the normal ride interaction
            // happens.
            if(p.isSneaking()) {
                Material mat = null;
                if(PJMechanics.isEnabled(MechanicType.PICKUP_BOATS) && ent instanceof Boat) {
                    Boat b = (Boat) ent;
                    mat = b.getBoatMaterial();
                    // An occupied boat is left alone and the event is not cancelled, whereas an
                    // occupied minecart below cancels the interaction.
                    if(b.getPassengers().size() > 0) {
                        return;
                    }
                } else if(PJMechanics.isEnabled(MechanicType.PICKUP_MINECARTS) && ent instanceof Minecart) {
                    Minecart m = (Minecart) ent;
                    mat = m.getMinecartMaterial();
                    if(!m.getPassengers().isEmpty()) {
                        e.setCancelled(true);
                        return;
                    }
                }
                // mat stays null when the matching mechanic is off, so control falls through to
                // the pumpkin check, which then returns because boats and minecarts are not living
                // entities.
                if(mat != null) {
                    ItemStack item = new ItemStack(mat, 1);
                    // The entity is removed before the item is given; if the inventory is full,
                    // the item drops at the player's feet.
                    ent.remove();
                    PJLib.addToInventorySafe(p, item);
                    p.getWorld().playSound(p.getLocation(), Sound.ENTITY_ITEM_PICKUP, 1f, 1f);
                    return;
                }
            }
        }

        // Returns for these mob types, for players and for non-living entities; only the remaining
        // living entities can receive a pumpkin helmet.
        if(ent instanceof Animals || ent instanceof Ghast || ent instanceof Wither ||
                ent instanceof EnderDragon || ent instanceof Phantom || ent instanceof Slime ||
                ent instanceof Spider || ent instanceof Creeper || ent instanceof Player || !(ent instanceof LivingEntity)
                ) {return;}
        LivingEntity armorable = (LivingEntity) ent;
        ItemStack item = p.getInventory().getItemInMainHand();
        // Putting a pumpkin on a mob consumes one from the hand; onTarget then stops a monster
        // wearing it from targeting anything.
        if(PJMechanics.isEnabled(MechanicType.PUMPKIN_HEAD)) {
                if(item.getType().equals(Material.CARVED_PUMPKIN)){
                if(armorable.getEquipment() == null) {return;}
                // A missing helmet may show up as null or as AIR, so both branches do the same
                // equip.
                if(armorable.getEquipment().getHelmet() == null) {
                    item.setAmount(item.getAmount()-1);
                    armorable.getEquipment().setHelmet(new ItemStack(Material.CARVED_PUMPKIN, 1));
                    // Clearing the current target makes the pumpkin take effect right away instead
                    // of waiting for the next target event.
                    if(ent instanceof Monster) {
                        Monster mon = (Monster) ent;
                        mon.setTarget(null);
                    }
                } else if(armorable.getEquipment().getHelmet().getType().equals(Material.AIR)) {
                    item.setAmount(item.getAmount()-1);
                    armorable.getEquipment().setHelmet(new ItemStack(Material.CARVED_PUMPKIN, 1));
                    if(ent instanceof Monster) {
                        Monster mon = (Monster) ent;
                        mon.setTarget(null);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPotion(EntityPotionEffectEvent e) {
        // Only effects added to monsters are handled; removals arrive with a null new effect and
        // are ignored.
        if(e.getEntity() instanceof Monster && e.getNewEffect() != null) {
            if(PJMechanics.isEnabled(MechanicType.BLINDING_MOBS)) {
                Monster mon = (Monster) e.getEntity();
                if(e.getNewEffect().getType().equals(PotionEffectType.BLINDNESS)) {
                    mon.setTarget(null);
                }
            }
        } else {return;}
        
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        // Only fall damage to living entities is changed, and only while SOFT_LANDING_BLOCKS is
        // on.
        if(e.getCause() != EntityDamageEvent.DamageCause.FALL) {return;}
        if(!(e.getEntity() instanceof LivingEntity)) {return;}
        if(!PJMechanics.isEnabled(MechanicType.SOFT_LANDING_BLOCKS)) {return;}
        LivingEntity ent = (LivingEntity) e.getEntity();
        double damage = e.getDamage();
        // Reads the name of the block type one block below the entity's feet, so a plain substring
        // test covers every leaves, wool and hay variant as well as snow blocks.
        String mat = ""+ent.getLocation().subtract(0.0,1.0,0.0).getBlock().getType();
        mat = mat.toUpperCase();
        if(mat.contains("LEAVES") || mat.contains("WOOL") || mat.contains("HAY") || mat.contains("SNOW_BLOCK")) {
            // Leaves, wool, hay and snow blocks cut fall damage to a third, e.g. 9 becomes 3.
            damage /= 3.0;
        }
        // Tested on the already reduced damage: a fall of 12 on hay becomes 4, which is above 3,
        // so the entity is moved 0.1 blocks down; wool never triggers this move.
        if((mat.contains("LEAVES") || mat.contains("HAY") || mat.contains("SNOW_BLOCK")) && damage > 3.0) {
            ent.teleport(ent.getLocation().subtract(0.0, 0.1, 0.0));
        }
        // The new damage is always written back, unchanged when the block below matches nothing.
        e.setDamage(damage);
    }

    @EventHandler
    public void onRightClickHand(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        UUID id = p.getUniqueId();
        Action action = e.getAction();
        ItemStack hand = p.getInventory().getItemInMainHand();

        // Needs an item in the hand that triggered the event; the logic below still reads the
        // main-hand stack.
        if(e.getItem() == null) {return;}
        if(!action.isRightClick()) {return;}
        // Starting at 0 lets a player's first click always pass the cooldown test.
        cooldown.putIfAbsent(id, 0L);
        Material mat = hand.getType();
        Vector dir = p.getLocation().getDirection();
        // Clicks within 100 ms of the last accepted one are ignored, and an accepted click
        // restarts the window.
        if(System.currentTimeMillis() - cooldown.get(id) >= 100) {
            cooldown.put(id, System.currentTimeMillis());
            // Placeable items are placed normally when clicking a block
            if(mat == Material.COBWEB || mat == Material.TORCH || mat == Material.REDSTONE_TORCH || mat == Material.SOUL_TORCH || mat == Material.COPPER_TORCH || mat == Material.END_ROD || mat == Material.GLOW_INK_SAC) {
                // Returning here leaves vanilla placement alone; slime balls, clay, ink sacs and
                // magma cream are not in this list, so they are thrown even when a block is
                // clicked.
                if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                    return;
                }
            }

            // Each throwable item needs its own mechanic on, and all four torch kinds share
            // THROW_TORCHES.
            if( (PJMechanics.isEnabled(MechanicType.THROW_TORCHES) && mat == Material.TORCH) ||
            (PJMechanics.isEnabled(MechanicType.THROW_SLIMEBALLS) && mat == Material.SLIME_BALL) ||
            (PJMechanics.isEnabled(MechanicType.THROW_MAGMA_CREAM) && mat == Material.MAGMA_CREAM) ||
            (PJMechanics.isEnabled(MechanicType.THROW_COBWEBS) && mat == Material.COBWEB) ||
            (PJMechanics.isEnabled(MechanicType.THROW_CLAY) && mat == Material.CLAY_BALL) ||
            (PJMechanics.isEnabled(MechanicType.THROW_INK_SACS) && mat == Material.INK_SAC) ||
            (PJMechanics.isEnabled(MechanicType.THROW_GLOW_INK_SACS) && mat == Material.GLOW_INK_SAC) ||
            (PJMechanics.isEnabled(MechanicType.THROW_TORCHES) && mat == Material.REDSTONE_TORCH) ||
            (PJMechanics.isEnabled(MechanicType.THROW_TORCHES) && mat == Material.SOUL_TORCH) ||
            (PJMechanics.isEnabled(MechanicType.THROW_TORCHES) && mat == Material.COPPER_TORCH) ||
            (PJMechanics.isEnabled(MechanicType.THROW_END_RODS) && mat == Material.END_ROD)) {
                e.setCancelled(true);
                // One item is used per throw; a stack of 1 goes to 0 and empties the hand.
                hand.setAmount(hand.getAmount()-1);
                // The thrown item rides on a snowball that carries it as its display item
                Snowball thrown = p.getWorld().spawn(p.getEyeLocation().add(p.getLocation().getDirection().multiply(0.2)), Snowball.class);
                thrown.setShooter(p);
                thrown.setItem(new ItemStack(mat, 1));
                // The direction is a unit vector, so the throw speed is 1.3 blocks per tick.
                thrown.setVelocity(dir.multiply(1.3));
            }
            if(PJMechanics.isEnabled(MechanicType.THROW_FIRE_CHARGES)) {
                // Fire charges fire only when clicking air, so clicking a block keeps the vanilla
                // use.
                if(mat == Material.FIRE_CHARGE) {
                    if(action.equals(Action.RIGHT_CLICK_AIR)) {
                        e.setCancelled(true);                
                        // Spawns the fireball one block in front of the eyes and sends it off at
                        // 1.2 blocks per tick.
                        SmallFireball fireball = p.getWorld().spawn(p.getEyeLocation().add(p.getLocation().getDirection()), SmallFireball.class);
                        fireball.setShooter(p);
                        fireball.setVelocity(dir.multiply(1.2));
                        hand.setAmount(hand.getAmount()-1);
                    }
                }
            }
            if(PJMechanics.isEnabled(MechanicType.PORTABLE_ENDER_CHEST)) {
                if(mat == Material.ENDER_CHEST) {
                    if(action.equals(Action.RIGHT_CLICK_AIR)) {
                        e.setCancelled(true);
                        // Opens the player's own ender chest without placing a block; this also
                        // works only when clicking air.
                        p.openInventory(p.getEnderChest());
                        p.playSound(p.getLocation(), Sound.BLOCK_ENDER_CHEST_OPEN, 1f, 1f);
                    }
                }
            }
        }
        
    }

    @EventHandler
    public void onRightClickBlock(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {return;}
        if(!PJMechanics.isEnabled(MechanicType.HOE_SMART_REPLANT)) {return;}
        // Any material whose name contains HOE counts as a hoe.
        if(!p.getInventory().getItemInMainHand().getType().toString().contains("HOE")) {return;}
        
        ItemStack hoe = p.getInventory().getItemInMainHand();
        Block b = e.getClickedBlock();
        if(b == null) {return;}
        if(pjc != null) {
            // Skips replanting where PJComputers does not let this player change the chunk.
            if(!pjc.canModifyChunk(p, b.getChunk())) {return;}
        }
        // Only blocks whose data has an age, such as crops, can be harvested this way.
        if(!(b.getBlockData() instanceof Ageable)) {return;}
        Ageable crop = (Ageable) b.getBlockData();
        // Drops are worked out as if the block were broken with this hoe, so the tool affects what
        // comes out.
        List<ItemStack> list = b.getDrops(hoe).stream().toList();
        // Only fully grown crops are harvested; right-clicking a younger crop does nothing here.
        if(crop.getAge() == crop.getMaximumAge()) {
            for(ItemStack item : list) {
                // One seed is kept back for the replant
                if(item.getType().toString().contains("SEED") || item.getType() == Material.CARROT || item.getType() == Material.POTATO) {
                    // Taking one away stands for the seed that replants the crop; a single drop
                    // goes to 0.
                    item.setAmount(item.getAmount()-1);
                }
                if(pje != null) {
                    if(item.getType() == Material.POTATO) {
                        // With FORGING, potatoes drop as baked potatoes and wheat as bread.
                        if(PJEnchants.hasEnchantment(hoe, Enchant.FORGING)) {
                            item.setType(Material.BAKED_POTATO);
                        }
                        if(PJEnchants.hasEnchantment(hoe, Enchant.TALENT)) {
                            // Gives a random 0 to level experience: at TALENT level 2,
                            // Math.random() × 3 is cast to 0, 1 or 2, and one orb is spawned for
                            // each potato drop.
                            int exp = (int) (Math.random()*(PJEnchants.getEnchantLevel(hoe, Enchant.TALENT)+1));
                            ExperienceOrb orb = b.getWorld().spawn(b.getLocation().add(0.5,0.0,0.5), ExperienceOrb.class);
                            orb.setExperience(exp);
                        }
                    } else if(item.getType() == Material.WHEAT) {
                        if(PJEnchants.hasEnchantment(hoe, Enchant.FORGING)) {
                            item.setType(Material.BREAD);
                        }
                    }
                }
                // Drops land at the centre of the crop block.
                b.getWorld().dropItemNaturally(b.getLocation().add(0.5,0.0,0.5), item);
                if(pjc != null) {
                    PJPlayer pjp = pjc.findPlayer(p.getUniqueId());
                    if(pjp != null) {
                        // The count added is the amount after the seed was kept back.
                        pjp.addCropsHarvested(item.getAmount());
                    }
                }
            }
            
            

            // Setting age 0 replants the crop in place without breaking the block.
            crop.setAge(0);
            b.setBlockData(crop);
            b.getWorld().playSound(b.getLocation(), Sound.BLOCK_CROP_BREAK, 1f, 1f);
            b.getWorld().playSound(b.getLocation(), Sound.ITEM_CROP_PLANT, 1f, 1f);
            if(p.getGameMode() != GameMode.CREATIVE) {
                // Unbreaking lowers the chance of wear: level 0 gives 100 %, level 3 gives 25 %;
                // creative players never wear the hoe.
                double chance = 100.0/(hoe.getEnchantmentLevel(Enchantment.UNBREAKING)+1);
                if(Math.random()*100 <= chance) {
                    Damageable dmg = (Damageable) hoe.getItemMeta();
                    dmg.setDamage(dmg.getDamage()+1);
                    // Once damage reaches the type's maximum durability the hoe is removed and the
                    // break sound plays; otherwise the new damage is saved back to the item.
                    if(dmg.getDamage() >= hoe.getType().getMaxDurability()) {
                        hoe.setAmount(0);
                        p.getWorld().playSound(p.getLocation(), Sound.ENTITY_ITEM_BREAK, 1f, 1f);
                    } else {
                        hoe.setItemMeta(dmg);
                    }
                }
            }
        }
    }

    @EventHandler
    public void onProjectileHit(ProjectileHitEvent e) {
        // Thrown items from onRightClickHand arrive as snowballs, and the snowball's display item
        // says what was thrown.
        if(e.getEntity() instanceof Snowball) {
            Snowball snowball = (Snowball) e.getEntity();
            // A plain snowball has SNOWBALL as its item, which only the freeze effect below uses.
            Material mat = snowball.getItem().getType();
            if(e.getHitBlock() != null) {
                BlockFace bf = e.getHitBlockFace();
                // The target is the block next to the face that was hit, where a torch or cobweb
                // would go.
                Block b = e.getHitBlock().getRelative(bf);
                // Checks building rights for the shooting player, or for the chunk alone when the
                // shooter is not a player, and cancels the hit where building is not allowed.
                if(pjc != null) {
                    if(snowball.getShooter() instanceof Player) {
                        Player p = (Player) snowball.getShooter();
                        if(pjc.canModifyChunk(p, b.getChunk()) == false) {
                            e.setCancelled(true);return;
                        }
                    } else {
                        if(pjc.canModifyChunk(b.getChunk()) == false) {
                            e.setCancelled(true);return;
                        }
                    }
                }
                if(mat == Material.TORCH || mat == Material.REDSTONE_TORCH ||
                 mat == Material.SOUL_TORCH || mat == Material.END_ROD ||
                  mat == Material.COBWEB || mat == Material.COPPER_TORCH) {
                    // Blocks are placed only into air; if the space is taken, the thrown item
                    // drops there instead.
                    if(b.getType().equals(Material.AIR)) {
                        // A cobweb is placed as it is on any face, with no facing to set.
                        if(mat == Material.COBWEB) {
                            b.setType(Material.COBWEB); return;
                        }
                        // Hitting the top of a block places the item upright on it.
                        if(bf == BlockFace.UP) {
                            b.setType(mat);
                        } else {
                            // An end rod on any other face points away from the block it hit.
                            if(mat == Material.END_ROD) {
                                b.setType(Material.END_ROD);
                                Directional t = (Directional) b.getBlockData();
                                t.setFacing(bf);
                                b.setBlockData(t);
                                b.getState().update();
                            } else {
                                // Torches on side faces become the matching wall torch facing out
                                // from the wall; on the DOWN face no torch block is set.
                                if(bf != BlockFace.DOWN) {
                                    if(mat == Material.TORCH) {
                                        b.setType(Material.WALL_TORCH);
                                    } else if(mat == Material.REDSTONE_TORCH) {
                                        b.setType(Material.REDSTONE_WALL_TORCH);
                                    } else if(mat == Material.SOUL_TORCH) {
                                        b.setType(Material.SOUL_WALL_TORCH);
                                    } else if(mat == Material.COPPER_TORCH) {
                                        b.setType(Material.COPPER_WALL_TORCH);
                                    }
                                    Directional t = (Directional) b.getBlockData();
                                    t.setFacing(bf);
                                    b.setBlockData(t);
                                    b.getState().update();
                                }
                            }
                        }
                    } else {
                        b.getWorld().dropItem(b.getLocation(), new ItemStack(mat, 1));
                    }
                }
            }
			if(e.getHitEntity() != null) {
				// Effects below apply only to living entities that are hit.
				if(e.getHitEntity() instanceof LivingEntity) {
                    LivingEntity ent = (LivingEntity) e.getHitEntity();
					if(mat == Material.TORCH || mat == Material.MAGMA_CREAM ||
                     mat == Material.SOUL_TORCH || mat == Material.COPPER_TORCH) {
						// 60 ticks is 3 seconds of burning at 20 ticks per second; magma cream
						// both burns and slows.
						ent.setFireTicks(60);
					}
					if(mat == Material.SLIME_BALL || mat == Material.MAGMA_CREAM || mat == Material.CLAY_BALL) {
						// Slowness and mining fatigue at level I (amplifier 0) for 3 seconds.
						ent.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, 60, 0));
						ent.addPotionEffect(new PotionEffect(PotionEffectType.MINING_FATIGUE, 60, 0));
					}
                    if(mat == Material.COBWEB) {
                        Block b = ent.getLocation().getBlock();
                        // As for block hits, no cobweb is placed where the thrower may not build.
                        if(b.getType().equals(Material.AIR) && (pjc == null || (snowball.getShooter() instanceof Player ?
                         pjc.canModifyChunk((Player) snowball.getShooter(), b.getChunk()) : pjc.canModifyChunk(b.getChunk())))) {
                            b.setType(Material.COBWEB);
                        }
                    }
                    if(PJMechanics.isEnabled(MechanicType.SNOWBALL_FREEZE)) {
                        if(mat == Material.SNOWBALL) {
                            // 20 × 22 = 440 ticks of freezing, that is 22 seconds.
                            ent.setFreezeTicks(20*22);
                        }
                    }
                    if(mat == Material.GLOW_INK_SAC || mat == Material.END_ROD) {
                        // 300 ticks is 15 seconds of glowing.
                        ent.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 300, 0));
                    }
                    if(mat == Material.INK_SAC) {
                        // This blindness is what onPotion and onTarget act on, so a hit monster
                        // drops its target while BLINDING_MOBS is on.
                        ent.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 0));
                    }
                }
            }
        }
    }
}
