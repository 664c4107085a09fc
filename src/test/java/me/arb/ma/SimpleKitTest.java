/*
 * Tests the kit plugin end to end through a Server built over a plugins folder, which loads the
 * plugin and its config when constructed. Each test joins players with chosen permissions,
 * dispatches commands and clicks menu slots, then checks the messages each sender kept, inventory
 * contents and which inventory is open. The KITS table links each command to its permission, kit
 * name, menu slot and expected items, in the order of menu slots 20 to 23. Every call to start
 * builds a new Server that replaces the one Bukkit hands out, so earlier players are dropped, and
 * openMenu and the clicks go through the server that start stores.
 */
package me.arb.ma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * Drives SimpleKit through the stand-in server: loaded from plugin.yml, used by typed commands and clicks.
 */
public class SimpleKitTest {
    // command, permission, kit name, what it gives; in the order of menu slots 20 to 23
    private static final String[][] KITS = {
            {"kG", "SK.gapple", "Gapple", "[GOLDEN_APPLE x10, DIAMOND_SWORD x1]"},
            {"kN", "SK.normal", "Normal", "[WOOD_HOE x1, WOOD_AXE x1, WOOD_PICKAXE x1, WOOD_SWORD x1]"},
            {"kA", "SK.armor", "Armor", "[DIAMOND_HELMET x1, DIAMOND_CHESTPLATE x1, DIAMOND_LEGGINGS x1, DIAMOND_BOOTS x1, DIAMOND_SWORD x1]"},
            {"kV", "SK.vamplar", "Vamplar", "[LEATHER_HELMET x1, LEATHER_CHESTPLATE x1, LEATHER_LEGGINGS x1, LEATHER_BOOTS x1, STICK x1]"},
    };

    /**
     * A fresh folder per test, so each Server writes its config under an empty plugins folder
     * unless a test writes one there first.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The server most recently started; openMenu and the tests dispatch through it.
     */
    private Server server;

    private Server start(File plugins) throws Exception {
        server = new Server(plugins);
        return server;
    }

    /**
     * Reads a key from the loaded plugin's config and turns '&' codes into section-sign colour
     * codes, so expected strings match what the plugin sends; for example '&dGolden' becomes
     * '§dGolden'.
     */
    private static String config(String key) {
        return ChatColor.translateAlternateColorCodes('&', Main.getPlugin(Main.class).getConfig().getString(key));
    }

    /**
     * Lists only the occupied slots, in slot order, as TYPE xAMOUNT; ten golden apples followed by
     * a sword print as [GOLDEN_APPLE x10, DIAMOND_SWORD x1], the form the KITS table expects.
     */
    private static List<String> contents(Inventory inventory) {
        List<String> items = new ArrayList<>();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                items.add(item.getType() + " x" + item.getAmount());
            }
        }
        return items;
    }

    /**
     * The announcement every online player and the console receive when a kit is taken, built with
     * the same colour codes so it compares exactly.
     */
    private static String broadcast(String name, String kit) {
        return ChatColor.BLUE + "[" + ChatColor.RED + "SimpleKit" + ChatColor.BLUE + "] " + name + " Use " + kit + " kit";
    }

    /**
     * Clears the player's messages after opening the menu, so later checks see only what the
     * clicks send.
     */
    private Inventory openMenu(Player player) {
        server.dispatchCommand(player, "/Kits");
        player.messages.clear();
        return player.getOpenInventory();
    }

    @Test
    public void enablingAnswersEveryCommandAndSavesTheConfigKeepingSetValues() throws Exception {
        File plugins = folder.newFolder();
        CommandSender console = start(plugins).getConsoleSender();
        // Each label must reach an executor; a label with no command would get the server's
        // unknown-command line, and every label must answer the console with something.
        for (String label : new String[] {"kG", "SimpleKit", "kN", "kA", "kV", "Kits"}) {
            console.messages.clear();
            server.dispatchCommand(console, "/" + label);
            assertFalse(label, console.messages.isEmpty());
            assertFalse(label, console.messages.get(0).startsWith("Unknown command"));
        }
        // With no saved file, the written config must equal the bundled defaults.
        Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
        assertEquals(defaults, new Yaml().load(new FileInputStream(new File(plugins, "SimpleKit/config.yml"))));

        File set = folder.newFolder();
        File saved = new File(set, "SimpleKit/config.yml");
        saved.getParentFile().mkdirs();
        // A saved file that sets only two keys; after start, the set name must survive and copying
        // defaults must add every other key.
        Files.write(saved.toPath(), "Gapple-Kit-Name: '&dGolden'\nGapple-Kit-Item: diamond sword\n".getBytes(StandardCharsets.UTF_8));
        start(set);
        Map<String, Object> kept = new Yaml().load(new FileInputStream(saved));
        assertEquals("&dGolden", kept.get("Gapple-Kit-Name"));
        assertEquals(defaults.keySet(), kept.keySet());

        Player steve = server.join("Steve", "SK.kits", "SK.gapple");
        // Slot 20 is the Gapple kit; the saved 'diamond sword' gives DIAMOND_SWORD, just as
        // Material.matchMaterial upper-cases it and turns the space into an underscore.
        ItemStack shown = openMenu(steve).getItem(20);
        assertEquals(Material.DIAMOND_SWORD, shown.getType());
        assertEquals("§dGolden", shown.getItemMeta().getDisplayName());
        // A changed icon and name must not change what the kit gives.
        server.click(steve, 20);
        assertEquals(KITS[0][3], contents(steve.getInventory()).toString());
    }

    @Test
    public void helpShowsTheCommandsThenTheUsage() throws Exception {
        CommandSender console = start(folder.getRoot()).getConsoleSender();
        server.dispatchCommand(console, "/SimpleKit");
        // Eight lines: the third is the /Kits entry, and the last is the usage, which
        // Command.execute sends only when the executor returns false.
        assertEquals(8, console.messages.size());
        assertEquals(ChatColor.DARK_GRAY + "/Kits", console.messages.get(2));
        assertEquals("/SimpleKit", console.messages.get(7));
    }

    @Test
    public void kitsOpensTheMenuOnlyForPlayersWithPermission() throws Exception {
        start(folder.getRoot());
        Inventory menu = openMenu(server.join("Steve", "SK.kits"));
        assertEquals("§2§lKits", menu.getTitle());
        assertEquals(54, menu.getSize());
        for (int i = 0; i < KITS.length; i++) {
            ItemStack kit = menu.getItem(20 + i);
            assertSame(Material.matchMaterial(config(KITS[i][2] + "-Kit-Item")), kit.getType());
            assertEquals(config(KITS[i][2] + "-Kit-Name"), kit.getItemMeta().getDisplayName());
            assertTrue(kit.getItemMeta().getLore().contains("§aThank you for using our plugin"));
        }
        // Of 30 filled slots, 26 are panes and 4 are kits, so the other 24 of the 54 slots stay
        // empty.
        List<String> panes = new ArrayList<>(contents(menu));
        panes.removeIf(item -> !item.startsWith("STAINED_GLASS_PANE"));
        assertEquals(26, panes.size());
        assertEquals(30, contents(menu).size());

        // Alex has no permissions, so no menu opens and getOpenInventory falls back to his own
        // inventory.
        Player alex = server.join("Alex");
        server.dispatchCommand(alex, "/Kits");
        assertEquals(Arrays.asList(config("permission-Message")), alex.messages);
        assertSame(alex.getInventory(), alex.getOpenInventory());

        CommandSender console = server.getConsoleSender();
        server.dispatchCommand(console, "/Kits");
        // The console is refused first, then gets the usage because the executor returned false.
        assertEquals(Arrays.asList(config("non-player-Message"), "/Kits (players only)"), console.messages);
    }

    @Test
    public void clickingAKitGivesItAndOtherClicksChangeNothing() throws Exception {
        start(folder.getRoot());
        Player alex = server.join("Alex");
        // Each kit goes to a new player holding only that kit's permission; Alex, who joined
        // first, must see each announcement as his latest message.
        for (int i = 0; i < KITS.length; i++) {
            Player player = server.join("P" + i, "SK.kits", KITS[i][1]);
            openMenu(player);
            server.click(player, 20 + i);
            assertTrue(player.messages.get(0).endsWith(config("thank")));
            assertEquals(KITS[i][3], contents(player.getInventory()).toString());
            // Taking a kit closes the menu, so the open inventory falls back to the player's own.
            assertSame(player.getInventory(), player.getOpenInventory());
            assertEquals(broadcast("P" + i, KITS[i][2]), alex.messages.get(alex.messages.size() - 1));
        }

        Player steve = server.join("Steve", "SK.kits", "SK.gapple");
        Inventory menu = openMenu(steve);
        // Clicks outside the kit slots must be cancelled: otherwise Server.click would move the
        // pane in slot 0 into Steve's inventory.
        server.click(steve, 0);
        server.click(steve, 10);
        assertNotNull(menu.getItem(0));
        assertSame(menu, steve.getOpenInventory());
        assertTrue(contents(steve.getInventory()).isEmpty());
        assertTrue(steve.messages.isEmpty());

        // Slot 22 is the Armor kit and Steve lacks SK.armor, so he is refused and gets nothing.
        server.click(steve, 22);
        assertTrue(steve.messages.contains(config("permission-Message")));
        assertTrue(contents(steve.getInventory()).isEmpty());

        // A stick in Steve's own slot 20 is clicked at 54 + 20, because clicks from the menu's
        // size up land in the player's own inventory; it is clicked once plain and once renamed
        // like the Gapple icon.
        ItemStack stick = new ItemStack(Material.STICK);
        steve.getInventory().setItem(20, stick);
        openMenu(steve);
        server.click(steve, 54 + 20);
        // The rename takes hold because ItemStack.getItemMeta returns the item's own meta object.
        stick.getItemMeta().setDisplayName(config("Gapple-Kit-Name"));
        server.click(steve, 54 + 20);
        assertEquals("[STICK x1]", contents(steve.getInventory()).toString());
        assertTrue(steve.messages.isEmpty());
    }

    @Test
    public void kitCommandsGiveTheirItemsOnlyToPlayersWithPermission() throws Exception {
        start(folder.getRoot());
        CommandSender console = server.getConsoleSender();
        Player alex = server.join("Alex");
        // Joining under the same name replaces the previous Steve, so each round starts with an
        // empty inventory and only this kit's permission.
        for (String[] kit : KITS) {
            Player steve = server.join("Steve", kit[1]);
            server.dispatchCommand(steve, "/" + kit[0]);
            assertEquals(kit[3], contents(steve.getInventory()).toString());
            assertEquals(Arrays.asList(broadcast("Steve", kit[2])), steve.messages);
            assertEquals(steve.messages, alex.messages);

            alex.messages.clear();
            server.dispatchCommand(alex, "/" + kit[0]);
            assertEquals(Arrays.asList(config("permission-Message")), alex.messages);
            assertTrue(contents(alex.getInventory()).isEmpty());
            alex.messages.clear();

            console.messages.clear();
            server.dispatchCommand(console, "/" + kit[0]);
            assertEquals(Arrays.asList(config("non-player-Message"), "/" + kit[0] + " (players only)"), console.messages);
        }
        // Player keeps one effect per type in an EnumMap, so effects come back in PotionEffectType
        // order; 18000 ticks is 15 minutes at 20 ticks a second.
        Player vera = server.join("Vera", "SK.vamplar");
        server.dispatchCommand(vera, "/kV");
        List<String> effects = new ArrayList<>();
        for (PotionEffect effect : vera.getActivePotionEffects()) {
            effects.add(effect.getType() + " " + effect.getAmplifier() + " " + effect.getDuration());
        }
        assertEquals(Arrays.asList("INCREASE_DAMAGE 2 18000", "INVISIBILITY 1 18000"), effects);
    }
}
