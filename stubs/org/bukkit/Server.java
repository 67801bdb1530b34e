/*
 * Stand-in for a Minecraft server that runs the Bukkit API, not the real thing: no network and no
 * world simulation. It keeps the worlds, the online players, the plug-ins and the scheduler; the
 * server's part (the example, the tests) drives it with loadPlugin, join, quit, kill and tick.
 */
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final File folder;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private boolean whitelist;
    private boolean running = true;

    /** A server in the given folder with the named worlds; the first one holds the spawn. */
    public Server(File folder, String... worldNames) {
        this.folder = folder;
        for (String name : worldNames) {
            worlds.put(name, new World(name));
        }
        Bukkit.setServer(this);
    }

    /** Loads and enables the plug-in whose plugin.yml is on the classpath, with its data folder in plugins/. */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        return pluginManager.loadPlugin(new File(folder, "plugins"));
    }

    public Player join(String name, boolean op) {
        Player player = new Player(name, op, spawn());
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(event);
        announce(event.getJoinMessage());
        return player;
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player);
        announce(event.getQuitMessage());
    }

    /** The player dies, killed by killer (null for none), and respawns at once. */
    public void kill(Player player, Player killer) {
        player.setKiller(killer);
        PlayerDeathEvent death = new PlayerDeathEvent(player, player.getName() + " died");
        pluginManager.callEvent(death);
        announce(death.getDeathMessage());
        PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, spawn());
        pluginManager.callEvent(respawn);
        player.teleport(respawn.getRespawnLocation());
    }

    /** Runs the given number of ticks, fewer when the server stops on the way. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks && running; i++) {
            scheduler.tick();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player[] getOnlinePlayers() {
        return players.toArray(new Player[0]);
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    /**
     * Returns nothing here; Bukkit's broadcastMessage returns how many received it.
     */
    public void broadcastMessage(String message) {
        for (Player player : players) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    /** Runs a command line such as "tsw setspawn verde": the first word names the command, the rest are its arguments. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            Command command = plugin.getCommand(words[0].toLowerCase());
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public void setWhitelist(boolean whitelist) {
        this.whitelist = whitelist;
    }

    public boolean hasWhitelist() {
        return whitelist;
    }

    /**
     * Only clears the running flag, which stops tick; a real shutdown stops the whole server.
     */
    public void shutdown() {
        if (running) {
            running = false;
            console.sendMessage("Stopping the server");
        }
    }

    private Location spawn() {
        // A fixed point in the first world, where a real server uses that world's spawn setting.
        return new Location(worlds.values().iterator().next(), 0, 64, 0, 0, 0);
    }

    private void announce(String message) {
        if (message != null) {
            broadcastMessage(message);
        }
    }
}
