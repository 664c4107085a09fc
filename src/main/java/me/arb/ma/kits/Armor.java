/*
 * Handles the armor kit command: a player with SK.armor receives a diamond helmet, chestplate,
 * leggings, boots and sword, and the whole server is told who used the kit. A player without the
 * permission or a non-player sender gets the matching configured message instead. Main's menu
 * reaches this executor by having the player run ka.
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

public class Armor implements CommandExecutor {


    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String args[]) {


        if (sender instanceof Player) {
            if (sender.hasPermission("SK.armor")) {
                Player player = (Player) sender;

                ItemStack Helmet = new ItemStack(Material.DIAMOND_HELMET, 1);
                ItemStack ChestPlate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
                ItemStack Leggings = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
                ItemStack Boots = new ItemStack(Material.DIAMOND_BOOTS, 1);
                ItemStack Sword = new ItemStack(Material.DIAMOND_SWORD, 1);

                // addItem places the pieces into inventory slots, not onto the body; anything that
                // doesn't fit comes back in the returned map, which is not used here.
                player.getInventory().addItem(Helmet, ChestPlate, Leggings, Boots, Sword);
                Bukkit.broadcastMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + sender.getName() + " Use Armor kit");
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("permission-Message")));
            }
            // True for every player, granted or denied, so Bukkit adds no usage text; only
            // non-players get false.
            return true;
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("non-player-Message")));
            return false;
        }
    }
}
