/*
 * Handles the normal kit command: a player with SK.normal receives a wooden hoe, axe, pickaxe and
 * sword, and the server is told who used the kit. A player without the permission or a non-player
 * sender gets the configured message instead; Main's menu triggers this through kn.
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

public class normal implements CommandExecutor {


    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String args[]) {


        if (sender instanceof Player) {
            if (sender.hasPermission("SK.normal")) {
                Player player = (Player) sender;

                ItemStack HOE = new ItemStack(Material.WOOD_HOE, 1);
                ItemStack AXE = new ItemStack(Material.WOOD_AXE, 1);
                ItemStack PICKAXE = new ItemStack(Material.WOOD_PICKAXE, 1);
                ItemStack sword = new ItemStack(Material.WOOD_SWORD, 1);


                // Tools don't stack, so the four items need four free slots and fill them in the
                // order given.
                player.getInventory().addItem(HOE, AXE, PICKAXE,sword);
                Bukkit.broadcastMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + sender.getName() + " Use Normal kit");
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("permission-Message")));
            }
            // True for any player, so Bukkit never adds usage text after a grant or a denial.
            return true;
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("non-player-Message")));
            return false;
        }
    }
}
