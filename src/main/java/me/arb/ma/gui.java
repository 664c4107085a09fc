/*
 * Builds and opens the kit menu for /Kits: a 54-slot chest titled with the same string that Main's
 * click handler matches, holding four kit icons in slots 20 to 23 and a glass-pane border around
 * the edge. Icon materials and names come from the plugin config, and Main compares icon names
 * using the same translation. Only players with SK.kits get the menu; others get the configured
 * permission or non-player message.
 */
package me.arb.ma;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class gui implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only a Player can open an inventory, so the console and other senders fall to the last
        // branch.
        if (sender instanceof Player) {
            if (sender.hasPermission("SK.kits")) {
                Player p = (Player) sender;

                // The label is the alias as typed; only "kits", in any case, opens the menu, and
                // any other label for this command does nothing but still returns true.
                if (label.equalsIgnoreCase("kits")) {
                    // Six rows of nine; a slot index is row * 9 + column, so slots 20 to 23 are
                    // columns 2 to 5 of the third row.
                    Inventory Kit = Bukkit.getServer().createInventory(p, 54, "§2§lKits");

                    // matchMaterial resolves the configured material name, e.g. "GOLDEN_APPLE";
                    // the name key read below must be the same one Main reads for slot 20.
                    ItemStack gapple = new ItemStack(Material.matchMaterial(Main.getPlugin(Main.class)
                            .getConfig().getString("Gapple-Kit-Item")));
                    ItemMeta metagapple = gapple.getItemMeta();
                    ArrayList<String> lore = new ArrayList<>();
                    lore.add(" ");
                    lore.add("§3Give you 10 GoldenApples and 1 diamond sword");
                    lore.add(" ");
                    lore.add("§aThank you for using our plugin");
                    metagapple.setLore(lore);
                    metagapple.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.getPlugin(Main.class)
                            .getConfig().getString("Gapple-Kit-Name")));
                    gapple.setItemMeta(metagapple);
                    // Slot 20 pairs with the gapple branch in Main; moving an icon means changing
                    // the slot number there too.
                    Kit.setItem(20, gapple);

                    ItemStack v = new ItemStack(Material.matchMaterial(Main.getPlugin(Main.class)
                            .getConfig().getString("Vamplar-Kit-Item")));
                    ItemMeta metav = v.getItemMeta();
                    ArrayList<String> Vl = new ArrayList<>();
                    Vl.add("§3Give you all what Real Vamplar need");
                    Vl.add(" ");
                    Vl.add("§aThank you for using our plugin");
                    metav.setLore(Vl);
                    metav.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.getPlugin(Main.class)
                            .getConfig().getString("Vamplar-Kit-Name")));
                    v.setItemMeta(metav);
                    // Vamplar goes to slot 23 although it is built second; Main maps slot 23 to
                    // the kv command.
                    Kit.setItem(23, v);

                    ItemStack wsword = new ItemStack(Material.matchMaterial(Main.getPlugin(Main.class)
                            .getConfig().getString("Normal-Kit-Item")));
                    ItemMeta metawsword = wsword.getItemMeta();
                    ArrayList<String> wsL = new ArrayList<>();
                    wsL.add(" ");
                    wsL.add("§3Give you All wood tools");
                    wsL.add(" ");
                    wsL.add("§aThank you for using our plugin");
                    metawsword.setLore(wsL);
                    metawsword.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.getPlugin(Main.class)
                            .getConfig().getString("Normal-Kit-Name")));
                    wsword.setItemMeta(metawsword);
                    // Slot 21 pairs with Main's kn branch.
                    Kit.setItem(21, wsword);

                    ItemStack a = new ItemStack(Material.matchMaterial(Main.getPlugin(Main.class)
                            .getConfig().getString("Armor-Kit-Item")));
                    ItemMeta metaa = a.getItemMeta();
                    ArrayList<String> aL = new ArrayList<>();
                    aL.add(" ");
                    aL.add("§1Give you Diamonds Armor");
                    aL.add(" ");
                    aL.add("§aThank you for using our plugin");
                    metaa.setLore(aL);
                    metaa.setDisplayName(ChatColor.translateAlternateColorCodes('&'
                            ,Main.getPlugin(Main.class).getConfig().getString("Armor-Kit-Name")));
                    a.setItemMeta(metaa);
                    // Slot 22 pairs with Main's ka branch, which completes the row of four kit
                    // icons.
                    Kit.setItem(22, a);


                    // border panes around the edge of the 54-slot inventory
                    ItemStack br = new ItemStack(Material.STAINED_GLASS_PANE,1, (short) 14);
                    // The same named pane, with one blank lore line, is placed in every border
                    // slot below; none of those slots is 20 to 23, so Main's slot checks never
                    // match it.
                    ItemMeta brm = br.getItemMeta();
                    ArrayList<String> lorebr = new ArrayList<>();
                    lorebr.add(" ");
                    brm.setDisplayName(ChatColor.translateAlternateColorCodes('&',Main.getPlugin(Main.class)
                            .getConfig().getString("Boarder-board-Kit-GUI")));
                    brm.setLore(lorebr);
                    br.setItemMeta(brm);
                    // 26 slots in all: top row 0 to 8, left column 9 to 45 in steps of 9, right
                    // column 17 to 53 in steps of 9, and bottom row 46 to 52. Together they frame
                    // the 7 by 4 interior that holds the kit row.
                    Kit.setItem(0, br);
                    Kit.setItem(1, br);
                    Kit.setItem(2, br);
                    Kit.setItem(3, br);
                    Kit.setItem(4, br);
                    Kit.setItem(5, br);
                    Kit.setItem(6, br);
                    Kit.setItem(7, br);
                    Kit.setItem(8, br);
                    Kit.setItem(9, br);
                    Kit.setItem(18, br);
                    Kit.setItem(27, br);
                    Kit.setItem(36, br);
                    Kit.setItem(45, br);
                    Kit.setItem(17, br);
                    Kit.setItem(26, br);
                    Kit.setItem(35, br);
                    Kit.setItem(44, br);
                    Kit.setItem(53, br);
                    Kit.setItem(52, br);
                    Kit.setItem(51, br);
                    Kit.setItem(50, br);
                    Kit.setItem(49, br);
                    Kit.setItem(48, br);
                    Kit.setItem(47, br);
                    Kit.setItem(46, br);
                    // Once open, this inventory is what Main's listener sees as e.getInventory()
                    // for clicks in the menu.
                    p.openInventory(Kit);

                }


            } else {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        Main.getPlugin(Main.class).getConfig().getString("permission-Message")));
            }
            // Players get true even when permission is denied, so Bukkit adds no usage text to the
            // permission message.
            return true;

        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                    Main.getPlugin(Main.class).getConfig().getString("non-player-Message")));
            return false;
        }

    }
}
