/*
 * Wires the kit plugin together: when enabled it binds each kit command, the help command and the
 * menu command to their executors, registers itself for inventory clicks, and writes the bundled
 * default config to disk. The click handler is the other half of the menu that gui builds. It
 * recognises that menu by its title and blocks every click in it. When one of the four kit icons
 * is clicked, it re-runs the matching kit command as the player, so that kit's own permission
 * check still applies.
 */
package me.arb.ma;

import me.arb.ma.kits.Armor;
import me.arb.ma.kits.Vamplar;
import me.arb.ma.kits.gapple;
import me.arb.ma.kits.normal;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {


    public static Main plugin;

    public void onEnable(){


        getCommand("kG").setExecutor(new gapple());
        getCommand("SimpleKit").setExecutor(new Sk());
        getCommand("kN").setExecutor(new normal());
        getCommand("kA").setExecutor(new Armor());
        getCommand("kV").setExecutor(new Vamplar());
        getCommand("Kits").setExecutor(new gui());



        // Registering this class is what makes inventoryClick receive events; without it the menu
        // items could be taken out like any chest contents.
        Bukkit.getServer().getPluginManager().registerEvents(this,this);
        getLogger().info("Simple Kits Beta_1.0");
        // copyDefaults plus saveConfig adds any keys from the bundled config.yml that are missing
        // from the saved file, so later getString lookups for kit names and messages find values.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }



    @EventHandler
    private void inventoryClick(InventoryClickEvent e) {
        Player p = ((Player) e.getWhoClicked());
            // The title must match the one gui gives the inventory, apart from case; changing one
            // without the other leaves clicks in the menu unhandled.
            if (e.getInventory().getTitle().equalsIgnoreCase("§2§lKits")) {
                // Cancelled before the early return, so no click while the menu is open moves an
                // item, including clicks in the player's own inventory below it or on a border
                // pane.
                e.setCancelled(true);
                // Ignores clicks in the lower inventory (compared by reference) and on empty
                // slots, so getItemMeta below is only called on a real item.
                if (e.getClickedInventory() != e.getInventory() || e.getCurrentItem() == null || e.getCurrentItem().getType().equals(Material.AIR)) {
                    return;
                }

                // Both the slot and the configured display name must match; e.g. with
                // Gapple-Kit-Name "&6Gapple" gui names the slot 20 icon "§6Gapple", and the same
                // translation here yields an equal string.
                if(e.getSlot()==20&&e.getCurrentItem().getItemMeta().getDisplayName()
                        .equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getPlugin(Main.class)
                                .getConfig().getString("Gapple-Kit-Name")))) {
                    p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("thank")));
                    // Runs the kit by its lowercase label, which Bukkit resolves to the executor
                    // registered as kG, then closes the menu.
                    p.performCommand("kg");
                    p.closeInventory();
                }
                if(e.getSlot()==21&&e.getCurrentItem().getItemMeta().getDisplayName()
                        .equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getPlugin(Main.class)
                                .getConfig().getString("Normal-Kit-Name")))) {
                    p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("thank")));
                    p.performCommand("kn");
                    p.closeInventory();
                }
                if(e.getSlot()==22&&e.getCurrentItem().getItemMeta().getDisplayName()
                        .equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getPlugin(Main.class)
                                .getConfig().getString("Armor-Kit-Name")))) {
                    p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("thank")));
                    p.performCommand("ka");
                    p.closeInventory();
                }
                if(e.getSlot()==23&&e.getCurrentItem().getItemMeta().getDisplayName()
                        .equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&',getPlugin(Main.class)
                                .getConfig().getString("Vamplar-Kit-Name")))) {
                    p.sendMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + ChatColor.translateAlternateColorCodes('&', getConfig().getString("thank")));
                    p.performCommand("kv");
                    p.closeInventory();
                }

            }
    }

}
