package teamskywars;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import Comandos.SetTime;
import Comandos.SetarTimes;
import Comandos.Start;
import Comandos.spawn;
import Eventos.CancelDamage;
import Eventos.DeathsEvents;
import Eventos.Eventos_2;
import Eventos.JoinTeam;
import Eventos.Timer;

/**
 * The plug-in's main class: binds the commands and listeners and starts the lobby countdown. The
 * game's state lives in the static fields that the commands and listeners read.
 */
public class TeamSkyWars extends JavaPlugin
{
    /**
     * Null until onEnable runs.
     */
    public static TeamSkyWars plugin;
    
    // Seconds left on the lobby countdown; a quit sets it back to 110.
    public static int newpretime = 110;
    
    // True until startGame.
    public static boolean pretime = true;
    
    // True once startGame has run.
    public static boolean iniciou = false;
    
    // True once the deathmatch has begun.
    public static boolean dm = false;
    
    @Override
    public void onEnable()
    {
        // Set first, so anything built below that reads this static field finds this instance.
        plugin = this;
        // The executors and listeners read the config when they are built.
        saveDefaultConfig();
        
        // Each name must be declared in plugin.yml; getCommand gives null otherwise, and this line
        // then throws.
        getCommand("timer").setExecutor(new SetTime());
        getCommand("tsw").setExecutor(new SetarTimes());
        getCommand("start").setExecutor(new Start());
        getCommand("setspawn").setExecutor(new spawn());
        
        Bukkit.getPluginManager().registerEvents(new CancelDamage(), this);
        Bukkit.getPluginManager().registerEvents(new DeathsEvents(), this);
        Bukkit.getPluginManager().registerEvents(new Eventos_2(), this);
        Bukkit.getPluginManager().registerEvents(new JoinTeam(), this);
        
        // Started last, once the commands and listeners it relies on are bound.
        new Timer().IniciarContagem();
    }
}
