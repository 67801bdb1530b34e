/*
 * Turns dead players into spectators. On death the name moves from the color lists into
 * ArrayL.espectador, the death message is rebuilt from config templates, and stopGame is called.
 * On the following respawn the player is sent to the spectator spawn from locals.yml when one is
 * set, hidden from everyone online, allowed to fly, grayed in the tab list and stripped of items.
 */
package Eventos;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

import teamskywars.TeamSkyWars;

public class DeathsEvents implements Listener{
	public String prefix = TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f";	

	@EventHandler
	public void Respawn(PlayerRespawnEvent e){
		Player player1 = e.getPlayer();
		
	    File file = new File(Bukkit.getPluginManager().getPlugin("TeamSkyWars_v1").getDataFolder().getPath(), "locals.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    // The world name decides whether a spectator spawn exists; without it the respawn location
	    // stays as the server chose, but the hiding, flight and inventory steps below still run.
	    if(cfg.getString("spawn.espectador.W") != null){
	    String w = cfg.getString("spawn.espectador.W");
	    double x = cfg.getDouble("spawn.espectador.X");
	    double y = cfg.getDouble("spawn.espectador.Y");
	    double z = cfg.getDouble("spawn.espectador.Z");
	    // P and A are passed to the constructor as yaw and pitch, then setYaw(a) and setPitch(p)
	    // replace them, so the final location has yaw A and pitch P.
	    float p = (float)cfg.getDouble("spawn.espectador.P");
	    float a = (float)cfg.getDouble("spawn.espectador.A");
	    Location tpto = new Location(Bukkit.getWorld(w), x, y, z, p, a);
	    tpto.setYaw(a);
	    tpto.setPitch(p);
	    e.setRespawnLocation(tpto);
	    player1.teleport(tpto);
	    }
	    
	  
			for(Player v : Bukkit.getOnlinePlayers()) {
				v.hidePlayer(player1);
			}
		 
		player1.setAllowFlight(true);
		player1.setPlayerListName("§8" + player1.getName());
		player1.getInventory().clear();
	
    }
	
	@EventHandler
	public void Morrer(PlayerDeathEvent e) {
	
	Player player1 = e.getEntity().getPlayer();

	ArrayL.espectador.add(player1.getName());
	ArrayL.verde.remove(player1.getName());
	ArrayL.vermelho.remove(player1.getName());
	ArrayL.azul.remove(player1.getName());
	ArrayL.amarelo.remove(player1.getName());
	
	 player1.hidePlayer(player1);	
	 player1.setAllowFlight(true);
    	 player1.setPlayerListName("§8" + player1.getName());
		player1.getInventory().clear();
		Metodos mt = new Metodos();
		mt.stopGame();
	}
	
	
	@EventHandler
    public void Vingador(PlayerDeathEvent e) {
    	
    	if (e.getEntity().getKiller() != null) {
    		
    	String k = e.getEntity().getKiller().getName();	
    	String m = e.getEntity().getName();
    	
    	// @killer and @m in the config template are replaced by the killer's and the dead player's
    	// names; without a killer the Death_WithOutKiller template is used instead.
    	e.setDeathMessage(prefix + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Death_WithKiller").replaceAll("&", "§").replaceAll("@killer", k).replaceAll("@m", m));
    	
    		
    	}
    	else{
    	String m = e.getEntity().getName();
    	
    	
    	e.setDeathMessage(prefix + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Death_WithOutKiller").replaceAll("&", "§").replaceAll("@m", m));
    		
    		
    	}
}
}
