/*
 * Handles the gapple kit command: a player with SK.gapple receives ten golden apples and a diamond
 * sword, and the server is told who used the kit. A player without the permission or a non-player
 * sender gets the configured message instead; Main's menu triggers this through kg.
 */
package me.arb.ma.kits;

import me.arb.ma.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class gapple implements CommandExecutor {


        public boolean onCommand(CommandSender sender, Command cmd, String lbl, String args[]) {


            if (sender instanceof Player) {
                if (sender.hasPermission("SK.gapple")) {
                    Player player = (Player) sender;
                    // One stack of 10; golden apples stack to 64, so this takes a single inventory
                    // slot.
                    ItemStack golden = new ItemStack(Material.GOLDEN_APPLE, 10);
                    ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);

                    // Items that don't fit come back from addItem in a map that is not used here.
                    player.getInventory().addItem(golden, sword);
                    Bukkit.broadcastMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + sender.getName() + " Use Gapple kit");
                } else {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("permission-Message")));
                }
                // Players always get true here, whether or not they had the permission.
                return true;
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("non-player-Message")));
                return false;
            }
        }
    }
