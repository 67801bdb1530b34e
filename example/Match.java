import java.io.File;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The server's part, on the stand-in server in stubs/: loads the plug-in and plays one match. What
 * the players are sent is printed.
 */
public class Match
{
    /**
     * Runs one match end to end and throws if the plug-in never shuts the server down.
     */
    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File("example-server"), "world");
        server.loadPlugin();
        Player admin = server.join("Admin", true);
        Player ana = server.join("Ana", false);
        Player bruno = server.join("Bruno", false);
        
        // The op saves each point where he stands.
        String[] points = {"setspawn", "tsw setspawn verde", "tsw setspawn vermelho", "tsw setspawn amarelo",
                "tsw setspawn azul", "tsw setspawn espectador", "tsw setspawn deathmatch verde",
                "tsw setspawn deathmatch vermelho", "tsw setspawn deathmatch amarelo", "tsw setspawn deathmatch azul"};
        // Each point is saved at its own x (0, 100, 200 ...), so no two points share a spot.
        for (int i = 0; i < points.length; i++)
        {
            admin.teleport(new Location(admin.getWorld(), i * 100, 64, 0, 0, 0));
            server.dispatchCommand(admin, points[i]);
        }
        
        // Ana takes the red block (slot 2), Bruno the blue one (slot 3); the start puts Admin in blue too.
        ana.getInventory().setHeldItemSlot(2);
        // A right click with the held slot on a team block joins that team.
        server.getPluginManager().callEvent(new PlayerInteractEvent(ana, Action.RIGHT_CLICK_AIR));
        bruno.getInventory().setHeldItemSlot(3);
        server.getPluginManager().callEvent(new PlayerInteractEvent(bruno, Action.RIGHT_CLICK_AIR));
        
        server.dispatchCommand(admin, "timer 12");
        // 20 ticks make a second; 240 ticks cover the 12-second countdown and the start.
        server.tick(20 * 12);
        
        // Red loses its only player and blue is the last team standing, which should end the
        // match.
        server.kill(ana, bruno);
        // Up to 60 seconds for the winner notice and the shutdown; tick stops early once the
        // server stops.
        server.tick(20 * 60);
        if (server.isRunning())
        {
            throw new IllegalStateException("The match did not end.");
        }
    }
}
