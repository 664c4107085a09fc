/*
 * Prints the help box for /SimpleKit: a banner, the /Kits entry with its description, and a
 * creator line, sent to any sender including the console.
 */
package me.arb.ma;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Sk implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String args[]) {

        sender.sendMessage(ChatColor.DARK_RED+"---------------------------------------");
        sender.sendMessage(ChatColor.DARK_RED+"---------------------------------------");
        sender.sendMessage(ChatColor.DARK_GRAY+"/Kits");
        sender.sendMessage(ChatColor.RED + "description: " + ChatColor.DARK_PURPLE + "Open Kit list etc..");

        sender.sendMessage(ChatColor.DARK_AQUA + "Creator: " + ChatColor.BLUE + "SampleAuthor Follow me on youtube ! NAME: SampleAuthor");
        sender.sendMessage(ChatColor.DARK_RED+"---------------------------------------");
        sender.sendMessage(ChatColor.DARK_RED+"---------------------------------------");

        // Returning false makes Bukkit also send the command's usage text from plugin.yml, if one
        // is set, after these lines.
        return false;

    }
}
