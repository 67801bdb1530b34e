// Stand-in for the Bukkit API, not the real thing: a player's slots and the one his hand holds.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];
    private int heldItemSlot;

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    /**
     * Any slot is taken here; Bukkit rejects one outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    /** The item in the held slot; an empty hand holds air. */
    public ItemStack getItemInHand() {
        return items[heldItemSlot] == null ? new ItemStack(Material.AIR) : items[heldItemSlot];
    }

    // Armour is only ever emptied by the plug-in and nothing reads it, so it is not kept.
    public void setHelmet(ItemStack item) {
    }

    public void setChestplate(ItemStack item) {
    }

    public void setLeggings(ItemStack item) {
    }

    public void setBoots(ItemStack item) {
    }
}
