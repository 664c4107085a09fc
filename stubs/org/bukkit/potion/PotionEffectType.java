// Stand-in for the Bukkit server API: the potion effects the plugin names.
package org.bukkit.potion;

public enum PotionEffectType {
    INCREASE_DAMAGE, INVISIBILITY
}
