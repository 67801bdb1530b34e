// Stand-in for the Bukkit API, not the real thing: the effect types this plug-in removes.
package org.bukkit.potion;

/**
 * Bukkit has more types.
 */
public enum PotionEffectType {
    ABSORPTION, DAMAGE_RESISTANCE, FIRE_RESISTANCE, HEALTH_BOOST, INCREASE_DAMAGE, POISON, REGENERATION
}
