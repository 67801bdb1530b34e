/*
 * Checks that loading the plug-in writes config.yml and starts the lobby countdown, which only
 * moves once enough players are online.
 */
package teamskywars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TeamSkyWarsTest extends PluginTest
{
    @Test
    void startsAsTheServerLoadsIt()
    {
        assertTrue(dataFile("config.yml").isFile());
        
        Player admin = server.join("Admin", true);
        server.dispatchCommand(admin, "timer 30");
        assertEquals(30, TeamSkyWars.newpretime);
        
        // Players_To_Start is 2: the countdown holds with one player and ticks with two.
        server.tick(40);
        assertEquals(30, TeamSkyWars.newpretime);
        server.join("Ana", false);
        // Twenty ticks are one second, so 30 becomes 29.
        server.tick(20);
        assertEquals(29, TeamSkyWars.newpretime);
    }
}
