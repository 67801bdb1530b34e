// Stand-in for the Bukkit API, not the real thing: how a player interacts.
package org.bukkit.event.block;

public enum Action {
    /**
     * Lacks LEFT_CLICK_BLOCK and PHYSICAL, which Bukkit's enum has.
     */
    LEFT_CLICK_AIR, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
