/*
 * Tests the match from /start to its end. It covers how /start fills the teams and sends each to
 * its point, the deathmatch timer, who can hurt whom, and how the dead become hidden spectators.
 * It also covers the win check that announces the result and stops the server, and what a quit
 * does. Last come the listeners that cancel lobby and spectator actions, weather, fire and most
 * creature spawns. Points are saved at x = 10, 20, 30 …, so a player's x shows which point he was
 * sent to. Some tests set TeamSkyWars.iniciou or the ArrayL lists directly to reach a state
 * without the full flow.
 */
package teamskywars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.junit.jupiter.api.Test;

import Eventos.ArrayL;
import Eventos.CancelDamage;

class MatchTest extends PluginTest
{
    static final String PREFIX = "§8[§bTeamSkyWars§8] §f";
    
    /** The op saves each point standing at its own x: 10, 20, 30 ... in the order given. */
    Player savePoints(String... commands)
    {
        Player admin = server.join("Admin", true);
        for (int i = 0; i < commands.length; i++)
        {
            // The first command is saved at x 10, the second at 20, and so on; the op is left
            // standing at the last one.
            admin.teleport(new Location(admin.getWorld(), 10 * (i + 1), 64, 0, 0, 0));
            server.dispatchCommand(admin, commands[i]);
        }
        return admin;
    }
    
    @Test
    void startStartsTheGameForAPlayerWithPermission()
    {
        Player ana = server.join("Ana", false);
        server.dispatchCommand(ana, "start");
        assertEquals("§cYou don't have permission.", last(ana));
        Player admin = server.join("Admin", true);
        // An extra argument gives the usage reply and must not start the game.
        server.dispatchCommand(admin, "start now");
        assertEquals("§cCorrect usage: /start", last(admin));
        assertFalse(TeamSkyWars.iniciou);
        
        server.dispatchCommand(admin, "start");
        assertTrue(TeamSkyWars.iniciou);
    }
    
    @Test
    void gameStartFillsTheTeamsAndSendsEachToItsPoint()
    {
        // Points: azul at 10, amarelo at 20, verde at 30, vermelho at 40.
        Player admin = savePoints("tsw setspawn azul", "tsw setspawn amarelo", "tsw setspawn verde", "tsw setspawn vermelho");
        // A nonzero level, so the check below shows /start resets it to 0.
        admin.setLevel(7);
        Player[] players = {admin, server.join("B", false), server.join("C", false), server.join("D", false), server.join("E", false)};
        ArrayL.verde.add("E");
        // The console runs /start, so no player needs permission here.
        server.dispatchCommand(server.getConsoleSender(), "start");
        
        assertTrue(last(admin).endsWith("The last team standing wins."));
        assertTrue(admin.getMessages().get(admin.getMessages().size() - 2).endsWith("The game has started!"));
        assertTrue(server.hasWhitelist());
        // The teamless fill azul with Admin and B, then amarelo with C and D; E, placed in verde
        // beforehand, stays there alone.
        assertEquals(List.of("Admin", "B"), ArrayL.azul);
        assertEquals(List.of("C", "D"), ArrayL.amarelo);
        assertEquals(List.of("E"), ArrayL.verde);
        double[] x = {10, 10, 20, 20, 30};
        for (int i = 0; i < players.length; i++)
        {
            assertEquals(x[i], players[i].getLocation().getX(), players[i].getName());
            // Slot 2 held the red team block; /start must have cleared it.
            assertNull(players[i].getInventory().getItem(2));
        }
        assertEquals(0, admin.getLevel());
        assertFalse(TeamSkyWars.pretime);
        
        // With azul, amarelo and verde full, the teamless go to vermelho.
        ArrayL.azul.clear();
        // amarelo still holds C and D from the first /start, which the test counts on to make it
        // full.
        ArrayL.azul.add("X");
        ArrayL.azul.add("Y");
        ArrayL.verde.add("W");
        server.dispatchCommand(server.getConsoleSender(), "start");
        assertEquals(List.of("Admin", "B"), ArrayL.vermelho);
        assertEquals(40, admin.getLocation().getX());
    }
    
    @Test
    void deathmatchMovesEachTeamToItsPointAndStopsBuilding()
    {
        // Deathmatch points: vermelho at 10, verde at 20, azul at 30.
        Player admin = savePoints("tsw setspawn deathmatch vermelho", "tsw setspawn deathmatch verde", "tsw setspawn deathmatch azul");
        Player ana = server.join("Ana", false);
        Player bruno = server.join("Bruno", false);
        ArrayL.vermelho.add("Admin");
        ArrayL.verde.add("Ana");
        ArrayL.azul.add("Bruno");
        server.dispatchCommand(admin, "start");
        // Bruno dies before the deathmatch and is moved to x 5, so the test can see that he is not
        // sent to azul's point.
        server.kill(bruno, null);
        bruno.teleport(new Location(bruno.getWorld(), 5, 64, 0, 0, 0));
        
        // 14000 ticks are 700 seconds, when the one-minute warning is due; 1200 more ticks (60 s)
        // start the deathmatch.
        server.tick(14000);
        assertEquals(PREFIX + "§aDeathMatch iniciando em §f1 §aminuto!", last(admin));
        assertFalse(TeamSkyWars.dm);
        server.tick(1200);
        for (Player player : server.getOnlinePlayers())
        {
            // Every online player must get the start message exactly once, not once per team.
            assertEquals(1, player.getMessages().stream().filter(m -> m.equals(PREFIX + "§aDeathMatch iniciou!")).count(), player.getName());
        }
        assertEquals(10, admin.getLocation().getX());
        assertEquals(20, ana.getLocation().getX());
        assertEquals(5, bruno.getLocation().getX());
        assertTrue(TeamSkyWars.dm);
        // During the deathmatch, placing and breaking blocks are cancelled even for a living team
        // player.
        assertTrue(fire(new BlockPlaceEvent(ana)).isCancelled());
        assertTrue(fire(new BlockBreakEvent(ana)).isCancelled());
    }
    
    @Test
    void teammatesAndSpectatorsAreNotHurt()
    {
        Player ana = server.join("Ana", false);
        Player bruno = server.join("Bruno", false);
        Player carla = server.join("Carla", false);
        // The game is marked as started directly, without /start.
        TeamSkyWars.iniciou = true;
        for (List<String> team : List.of(ArrayL.vermelho, ArrayL.azul, ArrayL.amarelo, ArrayL.verde))
        {
            team.add("Ana");
            team.add("Bruno");
            // In each team, arrows, snowballs and eggs shot by a teammate are cancelled, and so
            // are his hits.
            for (Entity damager : new Entity[] {new Arrow(bruno), new Snowball(bruno), new Egg(bruno), bruno})
            {
                assertTrue(fire(new EntityDamageByEntityEvent(damager, ana)).isCancelled(), damager + " " + team);
            }
            team.clear();
        }
        ArrayL.vermelho.add("Ana");
        ArrayL.azul.add("Bruno");
        // With Ana and Bruno in different teams, none of the four kinds of damage is cancelled.
        for (Entity damager : new Entity[] {new Arrow(bruno), new Snowball(bruno), new Egg(bruno), bruno})
        {
            assertFalse(fire(new EntityDamageByEntityEvent(damager, ana)).isCancelled(), damager.toString());
        }
        ArrayL.espectador.add("Carla");
        // A spectator cannot be hurt, even though Carla is in no team.
        assertTrue(fire(new EntityDamageByEntityEvent(bruno, carla)).isCancelled());
        // An arrow that a skeleton shot skips the team check. The handler is called directly, as the server only logs what it throws.
        EntityDamageByEntityEvent shot = new EntityDamageByEntityEvent(new Arrow(new Skeleton()), ana);
        new CancelDamage().onEntityDamageByEntityEvent(shot);
        assertFalse(shot.isCancelled());
    }
    
    @Test
    void theDeadBecomeHiddenSpectators()
    {
        Player admin = savePoints("tsw setspawn espectador");
        Player ana = server.join("Ana", false);
        Player bruno = server.join("Bruno", false);
        ArrayL.vermelho.add("Ana");
        // Ana, in red, is killed by Bruno; the death message names the killer.
        server.kill(ana, bruno);
        
        assertEquals(PREFIX + " §f§fAna §cwas killed by §fBruno§c.", last(bruno));
        assertFalse(ArrayL.vermelho.contains("Ana"));
        assertTrue(ArrayL.espectador.contains("Ana"));
        // The dead player leaves the team, joins espectador, gets a grey list name and flight, and
        // loses the team blocks. She respawns at the spectator point (x 10), hidden from everyone.
        assertEquals("§8Ana", ana.getPlayerListName());
        assertTrue(ana.getAllowFlight());
        assertNull(ana.getInventory().getItem(2));
        assertEquals(10, ana.getLocation().getX());
        assertFalse(admin.canSee(ana));
        assertFalse(bruno.canSee(ana));
        
        // With no killer, the message takes the "died" form.
        server.kill(bruno, null);
        assertEquals(PREFIX + " §f§fBruno §cdied.", last(admin));
    }
    
    @Test
    void theLastTeamStandingWinsAndTheServerStops()
    {
        Player admin = server.join("Admin", true);
        Player ana = server.join("Ana", false);
        Player bruno = server.join("Bruno", false);
        ArrayL.verde.add("Admin");
        ArrayL.amarelo.add("Ana");
        ArrayL.azul.add("Bruno");
        server.dispatchCommand(admin, "start");
        
        // Two teams still stand after the first death: the match goes on.
        server.kill(ana, admin);
        server.tick(300);
        // The second death leaves only verde standing.
        server.kill(bruno, admin);
        // 339 ticks after the last death, the winner and the wait message are out while the server
        // still runs. The 340th tick stops it and lifts the whitelist.
        server.tick(339);
        assertTrue(server.isRunning());
        assertTrue(server.hasWhitelist());
        assertEquals(PREFIX + "§6A equipe §aVerde §6venceu a partida!", admin.getMessages().get(admin.getMessages().size() - 2));
        assertEquals(PREFIX + "§6Aguarde 15 segundos para ser teleportado.", last(admin));
        server.tick(1);
        assertFalse(server.isRunning());
        assertFalse(server.hasWhitelist());
    }
    
    @Test
    void eachTeamCanWinAndNoTeamLeftIsADraw()
    {
        Player ana = server.join("Ana", false);
        TeamSkyWars.iniciou = true;
        String[] winners = {"§4Vermelha", "§aVerde", "§eAmarela", "§1Azul"};
        List<List<String>> teams = List.of(ArrayL.vermelho, ArrayL.verde, ArrayL.amarelo, ArrayL.azul);
        for (int i = 0; i < winners.length; i++)
        {
            // One member in team i; the join and quit of Q then sets off the check, and 20 ticks
            // later the winner is the second-to-last message, before the wait message.
            teams.get(i).add("W");
            server.quit(server.join("Q", false));
            server.tick(20);
            assertEquals(PREFIX + "§6A equipe " + winners[i] + " §6venceu a partida!", ana.getMessages().get(ana.getMessages().size() - 2));
            teams.get(i).clear();
        }
        // With every team empty, Ana's death gives the no-winner message.
        server.kill(ana, null);
        server.tick(20);
        assertEquals(PREFIX + "§6Partida sem vencedor!", ana.getMessages().get(ana.getMessages().size() - 2));
    }
    
    @Test
    void beforeTheStartADeathOrQuitEndsNothing()
    {
        Player ana = server.join("Ana", false);
        server.quit(server.join("Bruno", false));
        // Before /start, neither a quit nor a death stops the server within 400 ticks.
        server.kill(ana, null);
        server.tick(400);
        assertTrue(server.isRunning());
    }
    
    @Test
    void quitLeavesEveryTeamAndResetsTheCountdown()
    {
        Player admin = server.join("Admin", true);
        Player ana = server.join("Ana", false);
        ArrayL.vermelho.add("Ana");
        ArrayL.espectador.add("Ana");
        server.dispatchCommand(admin, "timer 50");
        int messages = admin.getMessages().size();
        // Admin's message count is unchanged, so the quit message must be removed.
        server.quit(ana);
        
        assertEquals(messages, admin.getMessages().size());
        assertFalse(ArrayL.vermelho.contains("Ana"));
        assertFalse(ArrayL.espectador.contains("Ana"));
        // The quit puts the countdown back to 110 from the 50 set above.
        assertEquals(110, TeamSkyWars.newpretime);
    }
    
    static List<Event> playerEvents(Player player)
    {
        // Eight player events that are cancelled in the lobby and for spectators, and allowed for
        // team players in a started game.
        return List.of(new FoodLevelChangeEvent(player), new PlayerDropItemEvent(player), new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR),
                new InventoryClickEvent(player), new PlayerPickupItemEvent(player), new EntityDamageEvent(player),
                new BlockPlaceEvent(player), new BlockBreakEvent(player));
    }
    
    @Test
    void lobbyAndSpectatorsAreProtected()
    {
        Player ana = server.join("Ana", false);
        for (Event event : playerEvents(ana))
        {
            assertTrue(fire(event).isCancelled(), "before the start: " + event.getClass().getSimpleName());
        }
        // Entering a bed is allowed in the lobby but cancelled for a spectator.
        assertFalse(fire(new PlayerBedEnterEvent(ana)).isCancelled());
        
        TeamSkyWars.iniciou = true;
        ArrayL.vermelho.add("Ana");
        for (Event event : playerEvents(ana))
        {
            assertFalse(fire(event).isCancelled(), "team player: " + event.getClass().getSimpleName());
        }
        // Ana is now in both vermelho and espectador; being a spectator decides, so everything is
        // cancelled.
        ArrayL.espectador.add("Ana");
        for (Event event : playerEvents(ana))
        {
            assertTrue(fire(event).isCancelled(), "spectator: " + event.getClass().getSimpleName());
        }
        assertTrue(fire(new PlayerBedEnterEvent(ana)).isCancelled());
    }
    
    @Test
    void weatherFireAndCreaturesOtherThanVillagersAndHorsesAreStopped()
    {
        assertTrue(fire(new WeatherChangeEvent()).isCancelled());
        assertTrue(fire(new BlockBurnEvent()).isCancelled());
        for (Entity creature : new Entity[] {new Blaze(), new CaveSpider(), new Chicken(), new Cow(), new Creeper(), new EnderDragon(),
                new Enderman(), new MagmaCube(), new MushroomCow(), new Ocelot(), new Pig(), new PigZombie(), new Sheep(), new Silverfish(),
                new Skeleton(), new Slime(), new Spider(), new Squid(), new Witch(), new Wither(), new Wolf(), new Zombie()})
        {
            assertTrue(fire(new CreatureSpawnEvent(creature)).isCancelled(), creature.getClass().getSimpleName());
        }
        // Villagers and horses are the only creatures in this test that may spawn.
        assertFalse(fire(new CreatureSpawnEvent(new Villager())).isCancelled());
        assertFalse(fire(new CreatureSpawnEvent(new Horse())).isCancelled());
    }
}
