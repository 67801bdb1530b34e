/*
 * Gives each test a new test server in a JUnit temporary folder. The plug-in's static team lists
 * and flags are reset before loading, as statics outlive one test and would leak into the next.
 * Helpers read data files under plugins/TeamSkyWars_v1, fire an event and return it for
 * isCancelled checks, and fetch a player's last message.
 */
package teamskywars;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import Eventos.ArrayL;

/** Loads the plug-in into a new stand-in server for each test, with the game's static state as at a server start. */
abstract class PluginTest
{
    @TempDir
    File folder;
    Server server;
    
    @BeforeEach
    void loadPlugin() throws Exception
    {
        ArrayL.vermelho.clear();
        ArrayL.verde.clear();
        ArrayL.azul.clear();
        ArrayL.amarelo.clear();
        ArrayL.espectador.clear();
        TeamSkyWars.newpretime = 110;
        TeamSkyWars.pretime = true;
        TeamSkyWars.iniciou = false;
        TeamSkyWars.dm = false;
        // The Server constructor points the static Bukkit front at this test's server.
        server = new Server(folder, "world");
        server.loadPlugin();
    }
    
    File dataFile(String name)
    {
        return new File(folder, "plugins/TeamSkyWars_v1/" + name);
    }
    
    FileConfiguration locals()
    {
        return YamlConfiguration.loadConfiguration(dataFile("locals.yml"));
    }
    
    <T extends Event> T fire(T event)
    {
        server.getPluginManager().callEvent(event);
        return event;
    }
    
    static String last(Player player)
    {
        // Throws when the player has received no message, since the index is then -1.
        return player.getMessages().get(player.getMessages().size() - 1);
    }
}
