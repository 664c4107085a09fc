// Stand-in for the Bukkit server: loads the plugin, keeps the online players and runs their commands and clicks, typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * A class with a public constructor here, unlike Bukkit, where Server is an interface.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("console") {
        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        plugin = JavaPlugin.load(pluginsFolder);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        players.put(name, player);
        return player;
    }

    /**
     * The owner is ignored here, unlike Bukkit, where it becomes the inventory's holder.
     */
    public Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title);
    }

    /** Runs a command line, "/" optional; when the executor returns false the command's usage is sent. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
        Command command = plugin.getCommand(label);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Clicks a slot of the player's open menu, or from the menu's size up, of its own inventory below it (slot less
     * the menu's size); unless a listener cancels it, an item clicked in the menu moves into the player's own.
     */
    public void click(Player player, int slot) throws ReflectiveOperationException {
        Inventory inventory = player.getOpenInventory();
        Inventory clicked = slot < inventory.getSize() ? inventory : player.getInventory();
        int at = clicked == inventory ? slot : slot - inventory.getSize();
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, clicked, at);
        pluginManager.callEvent(event);
        ItemStack item = clicked.getItem(at);
        if (!event.isCancelled() && clicked != player.getInventory() && item != null && player.getInventory().addItem(item).isEmpty()) {
            inventory.setItem(at, null);
        }
    }

    private static void print(String name, Inventory inventory) {
        System.out.println("[" + name + "] " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                System.out.println("  " + slot + " " + item.getType() + (item.getDurability() == 0 ? "" : ":" + item.getDurability())
                        + " x" + item.getAmount() + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName())
                        + (meta.getLore() == null ? "" : " " + meta.getLore()));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        System.out.println("Type: join NAME [PERMISSION...] | NAME /command [args] | console /command [args] | NAME click SLOT | NAME inv");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            Player player = server.players.get(words[0]);
            try {
                if (words[0].equals("join")) {
                    server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
                } else if (words[0].equals("console")) {
                    server.dispatchCommand(server.console, line.trim().substring(7));
                } else if (player == null) {
                    System.out.println("No player " + words[0] + " here: join " + words[0] + " first");
                } else if (words[1].equals("click")) {
                    server.click(player, Integer.parseInt(words[2]));
                } else if (words[1].equals("inv")) {
                    if (player.getOpenInventory() != player.getInventory()) {
                        print(words[0], player.getOpenInventory());
                    }
                    print(words[0], player.getInventory());
                    for (PotionEffect effect : player.getActivePotionEffects()) {
                        System.out.println("  " + effect.getType() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
                    }
                } else {
                    server.dispatchCommand(player, line.trim().substring(words[0].length()));
                }
            } catch (Exception e) {
                System.out.println("Could not do \"" + line + "\": " + e);
            }
        }
    }
}
