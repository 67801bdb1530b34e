/*
 * Stand-in for the Bukkit API, not the real thing: a connected player. What he is sent (messages,
 * sounds) is kept and printed; an op has every permission, others none.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;

/**
 * Keeps what is sent to the player in lists that getMessages and getSounds hand back live, and
 * keeps everything else as plain fields.
 */
public class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final Set<Player> hidden = new HashSet<>();
    private Location location;
    private String displayName;
    private String playerListName;
    private boolean allowFlight;
    private int level;
    private float exp;
    private int foodLevel = 20;
    private double health = 20;
    private Player killer;

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
        this.displayName = name;
        this.playerListName = name;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message.replaceAll("§.", ""));
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * Only the sound is kept; location, volume and pitch are ignored, whereas Bukkit plays the
     * sound at that spot with them.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[to " + name + "] (sound " + sound + ")");
    }

    public List<Sound> getSounds() {
        return sounds;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    /**
     * Does nothing here; in Bukkit it resends the inventory to the client.
     */
    public void updateInventory() {
    }

    public void hidePlayer(Player player) {
        hidden.add(player);
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String playerListName) {
        this.playerListName = playerListName;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getExp() {
        return exp;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    // The total experience, exhaustion and potion effects are only ever reset by the plug-in and
    // nothing reads them, so they are not kept.
    public void setTotalExperience(int exp) {
    }

    public void setExhaustion(float exhaustion) {
    }

    public void removePotionEffect(PotionEffectType type) {
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Stores any value, unlike Bukkit, which throws for health below zero or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public Player getKiller() {
        return killer;
    }

    /** Set by the server when the player dies. */
    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
