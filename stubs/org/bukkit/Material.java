// Stand-in for the Bukkit server API: the materials the plugin names.
package org.bukkit;

import java.util.Locale;

/**
 * Only these materials exist in this stub; Bukkit lists every material.
 */
public enum Material {
    AIR, STAINED_GLASS_PANE, GOLDEN_APPLE, DIAMOND_SWORD,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS,
    STICK, WOOD_HOE, WOOD_AXE, WOOD_PICKAXE, WOOD_SWORD;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ENGLISH).replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
