// Stand-in for the Bukkit API, not the real thing: the materials this plug-in names, with their 1.7 type ids.
package org.bukkit;

public enum Material {
    /**
     * Bukkit's Material has far more constants.
     */
    AIR(0), LAPIS_BLOCK(22), GOLD_BLOCK(41), EMERALD_BLOCK(133), REDSTONE_BLOCK(152);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
