/*
 * Tests the lobby phase on a new test server each time. It covers saving the lobby, team and
 * deathmatch points with /setspawn and /tsw, setting the countdown with /timer, and what a joining
 * player is sent and given. It also covers choosing a team by right-clicking a coloured block and
 * the countdown that ends in the game start. Each test joins players, dispatches command lines or
 * fires events, then reads back messages, inventories, locals.yml and the static game state.
 */
package teamskywars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import Eventos.ArrayL;
import Eventos.Timer;

class LobbyTest extends PluginTest
{
    /**
     * Replies are compared in full, colour codes included, so any change in wording breaks these
     * tests.
     */
    static final String USE = "§cUse: /tsw {args}";
    static final String NO_PERMISSION = "§cYou don't have permission.";
    static final String TIMER_USAGE = "§cCorrect usage: /timer {seconds}";
    
    /**
     * A saved point is six keys under path. With the pose adminAt gives (yaw 90, pitch 12.5), P
     * must hold the pitch 12.5 and A the yaw 90, so a save that swapped the two would fail here.
     */
    static void assertPoint(FileConfiguration cfg, String path, double x)
    {
        assertEquals("world", cfg.getString(path + ".W"));
        assertEquals(x, cfg.getDouble(path + ".X"));
        assertEquals(70.0, cfg.getDouble(path + ".Y"));
        assertEquals(-3.25, cfg.getDouble(path + ".Z"));
        assertEquals(12.5, cfg.getDouble(path + ".P"));
        assertEquals(90.0, cfg.getDouble(path + ".A"));
    }
    
    Player adminAt(double x)
    {
        // The teleport comes after the join, so the join sees the default spawn; joinGreets...
        // relies on this for the first message Admin gets.
        Player admin = server.join("Admin", true);
        admin.teleport(new Location(admin.getWorld(), x, 70, -3.25, 90, 12.5F));
        return admin;
    }
    
    @Test
    void setspawnSavesTheLobbyPointBesideTheOthers()
    {
        Player admin = adminAt(10.5);
        // The team point goes in first, so the check below shows that the later plain /setspawn
        // writes "spawn" without wiping "spawn.verde" beneath it.
        server.dispatchCommand(admin, "tsw setspawn verde");
        server.dispatchCommand(admin, "setspawn");
        assertPoint(locals(), "spawn", 10.5);
        assertPoint(locals(), "spawn.verde", 10.5);
        
        Player ana = server.join("Ana", false);
        // Ana is no op, so her /setspawn at x 99 must leave spawn.X at 10.5.
        ana.teleport(new Location(ana.getWorld(), 99, 70, -3.25, 90, 12.5F));
        server.dispatchCommand(ana, "setspawn");
        assertEquals(10.5, locals().getDouble("spawn.X"));
    }
    
    /** The op runs the command for each team standing at x = 0, 1, 2 ...; each point is saved under section.<team>. */
    void assertSavesEachPoint(String command, String section, String reply, String... teams)
    {
        Player admin = adminAt(1);
        for (int i = 0; i < teams.length; i++)
        {
            // Each team stands at its own x, and every point is checked only after all are saved,
            // so a save that overwrote another team's point is caught.
            admin.teleport(new Location(admin.getWorld(), i, 70, -3.25, 90, 12.5F));
            server.dispatchCommand(admin, command + teams[i]);
            assertTrue(last(admin).contains(reply), teams[i]);
        }
        for (int i = 0; i < teams.length; i++)
        {
            assertPoint(locals(), section + teams[i], i);
        }
    }
    
    @Test
    void tswSetspawnSavesEachTeamsPoint()
    {
        assertSavesEachPoint("tsw setspawn ", "spawn.", "setado com sucesso!", "verde", "vermelho", "amarelo", "azul", "espectador");
    }
    
    @Test
    void tswSetspawnDeathmatchSavesEachTeamsPoint()
    {
        // The deathmatch teams are saved in another order than the spawns, with the reply only
        // needing to contain "DeathMatch".
        assertSavesEachPoint("tsw setspawn deathmatch ", "deathmatch.", "DeathMatch", "vermelho", "verde", "azul", "amarelo");
    }
    
    @Test
    void tswRefusesWrongWordsAndPlayersWithoutPermission()
    {
        Player admin = adminAt(1);
        // The lines cover an unknown team, a wrong subcommand, too few words, a team after
        // espectador and an extra word; each must get only the usage reply.
        for (String line : new String[] {"tsw setspawn roxo", "tsw spawn verde", "tsw", "tsw setspawn",
                "tsw setspawn deathmatch roxo", "tsw setspawn espectador verde", "tsw spawn deathmatch verde", "tsw setspawn deathmatch azul x"})
        {
            server.dispatchCommand(admin, line);
            assertEquals(USE, last(admin), line);
        }
        Player ana = server.join("Ana", false);
        server.dispatchCommand(ana, "tsw setspawn verde");
        assertEquals(NO_PERMISSION, last(ana));
        // No file exists afterwards, so none of the refused lines, the op's included, wrote
        // locals.yml.
        assertFalse(dataFile("locals.yml").exists());
    }
    
    @Test
    void timerSetsTheCountdown()
    {
        Player admin = server.join("Admin", true);
        server.dispatchCommand(admin, "timer 45");
        assertEquals(45, TeamSkyWars.newpretime);
        assertEquals("§aSeconds set to §f45 §a.", last(admin));
        
        // A non-number, no argument and two arguments all give the usage reply.
        for (String line : new String[] {"timer abc", "timer", "timer 1 2"})
        {
            server.dispatchCommand(admin, line);
            assertEquals(TIMER_USAGE, last(admin), line);
        }
        Player ana = server.join("Ana", false);
        server.dispatchCommand(ana, "timer 5");
        assertEquals(NO_PERMISSION, last(ana));
        // The refused /timer 5 must leave the 45 set above.
        assertEquals(45, TeamSkyWars.newpretime);
    }
    
    @Test
    void joinGreetsResetsAndGivesTheTeamBlocks()
    {
        Player admin = adminAt(10.5);
        // The op joined before any lobby point was saved, so his first message is the warning.
        assertEquals("§cNot encontred the spawn location, please set using: /setspawn", admin.getMessages().get(0));
        server.dispatchCommand(admin, "setspawn");
        
        Player ana = server.join("Ana", false);
        // "(2)" is the online count: Admin and Ana.
        assertEquals("§8[§bTeamSkyWars§8] §f§fAna §ajoined the game (§f2§a).", last(ana));
        assertEquals(10.5, ana.getLocation().getX());
        // The pitch is a float, 12.5 when saved; it is cast to int so the check accepts it as 12.
        assertEquals(12, (int) ana.getLocation().getPitch());
        int[] slots = {2, 3, 5, 6};
        // Type ids line up with the Material table: 152 redstone, 22 lapis, 133 emerald and 41
        // gold, in slots 2, 3, 5 and 6.
        int[] ids = {152, 22, 133, 41};
        String[] names = {"§fTime §4Vermelho", "§fTime §1Azul", "§fTime §aVerde", "§fTime §eAmarelo"};
        for (int i = 0; i < slots.length; i++)
        {
            ItemStack item = ana.getInventory().getItem(slots[i]);
            assertEquals(ids[i], item.getTypeId());
            assertEquals(names[i], item.getItemMeta().getDisplayName());
        }
        assertEquals(0, ana.getLevel());
        assertEquals(0, ana.getExp());
        // These are the values the join is expected to leave: level and exp 0, food 20000, health
        // 20, no flight, plain names.
        assertEquals(20000, ana.getFoodLevel());
        assertEquals(20, ana.getHealth());
        assertFalse(ana.getAllowFlight());
        assertEquals("Ana", ana.getPlayerListName());
        assertEquals("Ana", ana.getDisplayName());
    }
    
    void click(Player player, int slot, Action action)
    {
        // The held slot decides which block the interact event uses.
        player.getInventory().setHeldItemSlot(slot);
        fire(new PlayerInteractEvent(player, action));
    }
    
    @Test
    void rightClickingATeamBlockJoinsThatTeam()
    {
        Player ana = server.join("Ana", false);
        int[] slots = {2, 3, 5, 6};
        List<?>[] teams = {ArrayL.vermelho, ArrayL.azul, ArrayL.verde, ArrayL.amarelo};
        String[] names = {"§cRed", "§1Blue", "§aGreen", "§eYellow"};
        String[] colours = {"§4", "§1", "§a", "§e"};
        for (int i = 0; i < slots.length; i++)
        {
            // Air and block right clicks alternate so that both kinds are shown to choose a team.
            click(ana, slots[i], i % 2 == 0 ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK);
            assertEquals("§8[§bTeamSkyWars§8] §f§aYou joined the team " + names[i] + "§a.", last(ana));
            assertEquals(Sound.NOTE_PLING, ana.getSounds().get(ana.getSounds().size() - 1));
            assertEquals(colours[i] + "Ana§f", ana.getDisplayName());
            assertEquals(colours[i] + "Ana§f", ana.getPlayerListName());
            for (int j = 0; j < teams.length; j++)
            {
                // After each click Ana is in the clicked team only, so moving to a new team must
                // take her out of the old one.
                assertEquals(i == j, teams[j].contains("Ana"), names[j]);
            }
        }
    }
    
    @Test
    void teamChoiceRefusesTheOwnTeamAFullTeamAndOtherClicks()
    {
        Player ana = server.join("Ana", false);
        click(ana, 2, Action.RIGHT_CLICK_AIR);
        click(ana, 2, Action.RIGHT_CLICK_AIR);
        assertEquals("§8[§bTeamSkyWars§8] §f§cYou are already in this team.", last(ana));
        
        // With Ana, Bruno and Carla in red, Dani is the fourth and is refused; red stays at three.
        for (String name : new String[] {"Bruno", "Carla"})
        {
            click(server.join(name, false), 2, Action.RIGHT_CLICK_AIR);
        }
        Player dani = server.join("Dani", false);
        click(dani, 2, Action.RIGHT_CLICK_AIR);
        assertEquals("§8[§bTeamSkyWars§8] §f§cThis team is full.", last(dani));
        assertEquals(3, ArrayL.vermelho.size());
        
        int messages = dani.getMessages().size();
        // A left click, and a right click on a plain lapis block with no team name, must both send
        // nothing and join nothing. So the block's type alone does not pick the team.
        click(dani, 3, Action.LEFT_CLICK_AIR);
        dani.getInventory().setItem(3, new ItemStack(Material.LAPIS_BLOCK));
        click(dani, 3, Action.RIGHT_CLICK_AIR);
        assertEquals(messages, dani.getMessages().size());
        assertFalse(ArrayL.azul.contains("Dani"));
    }
    
    @Test
    void countdownAnnouncesTheSecondsAndStartsTheGame()
    {
        Player admin = server.join("Admin", true);
        server.join("Ana", false);
        // With Admin and Ana online the countdown runs from 101. After one tick the level shows
        // 100, and 2000 more ticks at 20 per second use up the rest.
        server.dispatchCommand(admin, "timer 101");
        server.tick(1);
        assertEquals(100, admin.getLevel());
        server.tick(20 * 100);
        
        List<Integer> announced = new ArrayList<>();
        // Collects the seconds from each "The game starts in §f<n> " message, in the order sent.
        Matcher matcher = Pattern.compile("The game starts in §f(\\d+) ").matcher(String.join("\n", admin.getMessages()));
        while (matcher.find())
        {
            announced.add(Integer.valueOf(matcher.group(1)));
        }
        // Every tenth second is announced down to 10, then each second from 9 to 1.
        assertEquals(List.of(100, 90, 80, 70, 60, 50, 40, 30, 20, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), announced);
        // Exactly ten click sounds are expected over the whole countdown.
        assertEquals(10, Collections.frequency(admin.getSounds(), Sound.CLICK));
        assertTrue(TeamSkyWars.iniciou);
        assertFalse(TeamSkyWars.pretime);
    }
    
    @Test
    void secToMinFormatsMinutesAndSeconds()
    {
        // 125 seconds are 2 minutes 5 seconds, zero-padded to "02:05"; 600 gives "10:00".
        assertEquals("02:05", Timer.secToMin(125));
        assertEquals("10:00", Timer.secToMin(600));
    }
}
