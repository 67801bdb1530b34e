package Eventos;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

import teamskywars.TeamSkyWars;

/**
 * Game lifecycle: startGame places and teleports everyone and schedules the deathmatch, stopGame
 * announces the result and shuts the server down.
 */
public class Metodos {
	
	
	/**
	 * Spawn points are read from locals.yml in the plugin data folder of the plugin registered as
	 * "TeamSkyWars_v1"; if that name is not found getPlugin returns null and this throws.
	 */
	public void startGame()
	{
		File arquivo = new File(Bukkit.getPluginManager().getPlugin("TeamSkyWars_v1").getDataFolder().getPath(),"locals.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(arquivo);
		
		// Clears the pre-game state flag before players are moved.
		TeamSkyWars.pretime = false;
		for(String s : TeamSkyWars.plugin.getConfig().getStringList("Messages.Game_Started"))
		{
			Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + s.replaceAll("&", "§"));
		}
		
		//DAR TP NO TIME EM QUE O JOGADOR ESTA
		Bukkit.setWhitelist(true);
		for(Player player : Bukkit.getServer().getOnlinePlayers())
		{
			player.setExp(0.0F);
			player.setTotalExperience(0);
			player.setLevel(0);
			player.getInventory().clear();
			player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.NOTE_PLING, 5, 1);
			// Set inside the loop, so with no players online iniciou stays false and stopGame
			// later does nothing.
			TeamSkyWars.iniciou = true;
			
			//VERIFICAR TIME E SE NAO ESTIVER DAR UM
			if(!ArrayL.vermelho.contains(player.getName()) && !ArrayL.amarelo.contains(player.getName()) && !ArrayL.azul.contains(player.getName()) && !ArrayL.verde.contains(player.getName()))
			{
				if(ArrayL.azul.size() < 2)
				{
					//ADD NO TIME
					ArrayL.azul.add(player.getName());
					//REMOVER DE OUTRO TIME
					ArrayL.vermelho.remove(player.getName());
					ArrayL.amarelo.remove(player.getName());
					ArrayL.verde.remove(player.getName());
					//ALTERAR DISPLAY NAME
					player.setDisplayName("§1"+player.getName()+"§f");
					player.setPlayerListName("§1"+player.getName()+"§f");
				}
				else if(ArrayL.amarelo.size() < 2)
				{
					//ADD NO TIME
					ArrayL.amarelo.add(player.getName());
					//REMOVER DE OUTRO TIME
					ArrayL.azul.remove(player.getName());
					ArrayL.vermelho.remove(player.getName());
					ArrayL.verde.remove(player.getName());
					//ALTERAR DISPLAY NAME
					player.setDisplayName("§e"+player.getName()+"§f");
					player.setPlayerListName("§e"+player.getName()+"§f");
				}
				
				else if(ArrayL.verde.size() < 2)
				{
					//ADD NO TIME
					ArrayL.verde.add(player.getName());
					//REMOVER DE OUTRO TIME
					ArrayL.azul.remove(player.getName());
					ArrayL.vermelho.remove(player.getName());
					ArrayL.amarelo.remove(player.getName());
					//ALTERAR DISPLAY NAME
					player.setDisplayName("§a"+player.getName()+"§f");
					player.setPlayerListName("§a"+player.getName()+"§f");
				}
				
				else if(ArrayL.vermelho.size() < 2)
				{
					//ADD NO TIME
					ArrayL.vermelho.add(player.getName());
					//REMOVER DE OUTRO TIME
					ArrayL.azul.remove(player.getName());
					ArrayL.amarelo.remove(player.getName());
					ArrayL.verde.remove(player.getName());
					//ALTERAR DISPLAY NAME
					player.setDisplayName("§4"+player.getName()+"§f");
					player.setPlayerListName("§4"+player.getName()+"§f");
				}
			}
			
			//VERIFICAR NOVAMENTE PARA DAR O TP
			
			if(ArrayL.vermelho.contains(player.getName()))
			{
				//TELEPORTAR 
				String w = cfg.getString("spawn.vermelho.W");
				// W names the world; an unknown name gives a null world in the Location.
				double x = cfg.getDouble("spawn.vermelho.X");
				double y = cfg.getDouble("spawn.vermelho.Y");
				double z = cfg.getDouble("spawn.vermelho.Z");
				// P and A are read as integers, so fractional pitch and yaw stored in the file are
				// truncated. P is pitch and A is yaw, matching the setters below.
				float p = cfg.getInt("spawn.vermelho.P");
				float a = cfg.getInt("spawn.vermelho.A");
				Location tpto = new Location(Bukkit.getWorld(w),x,y,z,p,a);
				tpto.setYaw(a);
				tpto.setPitch(p);
				player.teleport(tpto);
			}
			
			if(ArrayL.azul.contains(player.getName()))
			{
				//TELEPORTAR 
				String w = cfg.getString("spawn.azul.W");
				double x = cfg.getDouble("spawn.azul.X");
				double y = cfg.getDouble("spawn.azul.Y");
				double z = cfg.getDouble("spawn.azul.Z");
				float p = cfg.getInt("spawn.azul.P");
				float a = cfg.getInt("spawn.azul.A");
				Location tpto = new Location(Bukkit.getWorld(w),x,y,z,p,a);
				tpto.setYaw(a);
				tpto.setPitch(p);
				player.teleport(tpto);
			}
			
			if(ArrayL.verde.contains(player.getName()))
			{
				//TELEPORTAR 
				String w = cfg.getString("spawn.verde.W");
				double x = cfg.getDouble("spawn.verde.X");
				double y = cfg.getDouble("spawn.verde.Y");
				double z = cfg.getDouble("spawn.verde.Z");
				float p = cfg.getInt("spawn.verde.P");
				float a = cfg.getInt("spawn.verde.A");
				Location tpto = new Location(Bukkit.getWorld(w),x,y,z,p,a);
				tpto.setYaw(a);
				tpto.setPitch(p);
				player.teleport(tpto);
			}
			
			if(ArrayL.amarelo.contains(player.getName()))
			{
				//TELEPORTAR 
				String w = cfg.getString("spawn.amarelo.W");
				double x = cfg.getDouble("spawn.amarelo.X");
				double y = cfg.getDouble("spawn.amarelo.Y");
				double z = cfg.getDouble("spawn.amarelo.Z");
				float p = cfg.getInt("spawn.amarelo.P");
				float a = cfg.getInt("spawn.amarelo.A");
				Location tpto = new Location(Bukkit.getWorld(w),x,y,z,p,a);
				tpto.setYaw(a);
				tpto.setPitch(p);
				player.teleport(tpto);
			}
		}
		
		//DEATHMATCH
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		
		// Task id kept in Eventos_2 so the warning can be cancelled elsewhere. 14000 ticks at 20
		// per second is 700 s, 11 min 40 s.
		Eventos_2.enviar21 = scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
		{
		public void run()
			{
				//ENVIAR MSG PARA TODOS
				Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§aDeathMatch iniciando em §f1 §aminuto!");
			}
		}, 14000L);//---------------- 14000 l = 11min 40s em tempo do jogo
		
		// 15200 ticks is 760 s, 12 min 40 s, one minute after the warning above.
		Eventos_2.enviar22 = scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
		{
		public void run()
			{
				// The broadcast is sent once, before the player loop; each player in a team is moved
				// to the point that /tsw setspawn deathmatch saved for his team (deathmatch.<team>),
				// and a player in no team (a spectator) stays where he is.
				//ENVIAR MSG PARA TODOS
				Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§aDeathMatch iniciou!");
				for(Player player : Bukkit.getServer().getOnlinePlayers())
				{
					//TELEPORTAR PARA O DEATHMATCH
					String t = ArrayL.vermelho.contains(player.getName()) ? "vermelho" : ArrayL.verde.contains(player.getName()) ? "verde"
							: ArrayL.azul.contains(player.getName()) ? "azul" : ArrayL.amarelo.contains(player.getName()) ? "amarelo" : null;
					String w = cfg.getString("deathmatch." + t + ".W");
					double x = cfg.getDouble("deathmatch." + t + ".X");
					double y = cfg.getDouble("deathmatch." + t + ".Y");
					double z = cfg.getDouble("deathmatch." + t + ".Z");
					float p = cfg.getInt("deathmatch." + t + ".P");
					float a = cfg.getInt("deathmatch." + t + ".A");
					Location tpto = new Location(Bukkit.getWorld(w),x,y,z,p,a);
					tpto.setYaw(a);
					tpto.setPitch(p);
					if(t != null)
					{
						player.teleport(tpto);
					}
					TeamSkyWars.dm = true;
				}
			}
		}, 15200L);//---------------- 15200 l = 12min 40s em tempo do jogo
	}
	
	/**
	 * Set by this call's result check when one team or none is left; a new Metodos is made for
	 * every stopGame call, so each call's shutdown tasks see their own check.
	 */
	boolean resultado;
	
	/**
	 * Does nothing unless startGame has set iniciou. Every result check runs after 20 ticks (1 s);
	 * the five 340-tick tasks shut the server down only when a check found a result (the first to
	 * run matters), so while two or more teams stand the match goes on.
	 */
	public void stopGame()
	{
		if(TeamSkyWars.iniciou)
		{
			//VERIFICAR O TIME QUE VENCEU PELO NUMERO DE ARRAYLIST
				BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
					}
				}, 20L);
				
			//TIME VERMELHO
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//VERIFICAR VENCEDOR
						if(ArrayL.verde.size() == 0 && ArrayL.amarelo.size() == 0 && ArrayL.azul.size() == 0 && ArrayL.vermelho.size() >= 1)
						{
							//TIME VERMELHO VENCEU, ENVIAR MSG PARA TODOS
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6A equipe §4Vermelha §6venceu a partida!");
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6Aguarde 15 segundos para ser teleportado.");
							resultado = true;
							
						}
					}
				}, 20L);
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//DESLIGAR O SERVIDOR
						if(resultado)
						{
							Bukkit.setWhitelist(false);
							// 340 ticks is 17 s, about 16 s after the result message sent at 1 s.
							Bukkit.shutdown();
						}
					}
				}, 340L);// 17 SEGUNDOS (17 X 20)
				
			//TIME VERDE
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//VERIFICAR VENCEDOR
						if(ArrayL.verde.size() >= 1 && ArrayL.amarelo.size() == 0 && ArrayL.azul.size() == 0 && ArrayL.vermelho.size() == 0)
						{
							//TIME VERDE VENCEU, ENVIAR MSG PARA TODOS
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6A equipe §aVerde §6venceu a partida!");
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6Aguarde 15 segundos para ser teleportado.");
							resultado = true;
							
						}
					}
				}, 20L);
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//DESLIGAR O SERVIDOR
						if(resultado)
						{
							Bukkit.setWhitelist(false);
							Bukkit.shutdown();
						}
					}
				}, 340L);// 17 SEGUNDOS (17 X 20)
				
			//TIME AMARELO
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//VERIFICAR VENCEDOR
						if(ArrayL.verde.size() == 0 && ArrayL.amarelo.size() >= 1 && ArrayL.azul.size() == 0 && ArrayL.vermelho.size() == 0)
						{
							//TIME AMARELO VENCEU, ENVIAR MSG PARA TODOS
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6A equipe §eAmarela §6venceu a partida!");
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6Aguarde 15 segundos para ser teleportado.");
							resultado = true;
							
						}
					}
				}, 20L);
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//DESLIGAR O SERVIDOR
						if(resultado)
						{
							Bukkit.setWhitelist(false);
							Bukkit.shutdown();
						}
					}
				}, 340L);// 17 SEGUNDOS (17 X 20)
				
			//TIME AZUL
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//VERIFICAR VENCEDOR
						if(ArrayL.verde.size() == 0 && ArrayL.amarelo.size() == 0 && ArrayL.azul.size() >= 1 && ArrayL.vermelho.size() == 0)
						{
							//TIME AZUL VENCEU, ENVIAR MSG PARA TODOS
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6A equipe §1Azul §6venceu a partida!");
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6Aguarde 15 segundos para ser teleportado.");
							resultado = true;
							
						}
					}
				}, 20L);
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//DESLIGAR O SERVIDOR
						if(resultado)
						{
							Bukkit.setWhitelist(false);
							Bukkit.shutdown();
						}
					}
				}, 340L);// 17 SEGUNDOS (17 X 20)
				
				
			//DRAW MATCH
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//VERIFICAR VENCEDOR
						if(ArrayL.verde.size() == 0 && ArrayL.amarelo.size() == 0 && ArrayL.azul.size() == 0 && ArrayL.vermelho.size() == 0)
						{
							//NENHUM TIME RESTANTE, ENVIAR MSG PARA TODOS
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6Partida sem vencedor!");
							Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + "§6Aguarde 15 segundos para ser teleportado.");
							resultado = true;
							
						}
					}
				}, 20L);
				
				scheduler.scheduleSyncDelayedTask(TeamSkyWars.plugin, new Runnable()
				{
				public void run()
					{
						//DESLIGAR O SERVIDOR
						if(resultado)
						{
							Bukkit.setWhitelist(false);
							Bukkit.shutdown();
						}
					}
				}, 340L);// 17 SEGUNDOS (17 X 20)
		}
	}

}
