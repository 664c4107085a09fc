// Stand-in for the Bukkit server API: an online player with its inventory, open menu and potion effects.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {
    private final Inventory inventory = new Inventory(36, "Inventory");
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private Inventory open;

    public Player(String name, String... permissions) {
        super(name, permissions);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Returns an Inventory, the player's own when no menu is open, unlike Bukkit, which returns an
     * InventoryView.
     */
    public Inventory getOpenInventory() {
        return open == null ? inventory : open;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
    }

    public void closeInventory() {
        open = null;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }
}
