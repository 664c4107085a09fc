/*
 * Handles the Vamplar kit command: a player with SK.vamplar receives leather armor and a stick,
 * plus timed Strength and Invisibility effects, and the server is told who used the kit. A player
 * without the permission or a non-player sender gets the configured message instead. Main's menu
 * reaches this executor through the kv command.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Vamplar implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String args[]) {


        if (sender instanceof Player) {
            if (sender.hasPermission("SK.vamplar")) {
                Player p = (Player) sender;

                ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET, 1);
                ItemStack ChestPlate = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
                ItemStack Leggings = new ItemStack(Material.LEATHER_LEGGINGS, 1);
                ItemStack Boots = new ItemStack(Material.LEATHER_BOOTS, 1);
                // The kit's weapon is a plain stick, held in the variable named Sword.
                ItemStack Sword = new ItemStack(Material.STICK, 1);
                // Effect durations are in ticks: 5 * 3600 = 18000 ticks, which is 15 minutes at 20
                // ticks per second. Amplifiers count from zero, so 2 gives Strength III.
                p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, (5 * 3600), 2));
                p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, (5 * 3600), 1));

                // Effects are applied before the items, so the effects are given even if the
                // inventory has no room for the armor.
                p.getInventory().addItem(Helmet, ChestPlate, Leggings, Boots, Sword);
                Bukkit.broadcastMessage(ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + sender.getName() + " Use Vamplar kit");
            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("permission-Message")));
            }
            return true;
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString("non-player-Message")));
            return false;
        }
    }
}
