/*
 * Enforces lobby and spectator rules for the game. On join it resets the player, teleports them to
 * the lobby spawn from locals.yml and hands out four team blocks; on quit it clears their team and
 * spectator entries and calls stopGame. While TeamSkyWars.iniciou is false, or for a name in
 * ArrayL.espectador, it cancels hunger, building, drops, interaction, inventory clicks, item
 * pickup and damage to the player; building is also cancelled while dm is true. Weather changes,
 * block burning and the spawning of most of the listed mob types are cancelled outright.
 */
package Eventos;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;

import teamskywars.TeamSkyWars;

public class Eventos_2 implements Listener {
	Server sv = Bukkit.getServer(); 
	
	
	public static int Tempo = 20;
	 public static int enviar21;
     public static int enviar22;
     BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	
	@EventHandler 
	public void Join(PlayerJoinEvent e) { 
		String p = e.getPlayer().getName();
		Player player = e.getPlayer();
		// Player count as text, filled into @players in the join message.
		String m = String.valueOf(Bukkit.getOnlinePlayers().length);
		
		
		// @players is replaced before @p; in the other order the @p inside @players would be
		// matched first, so for a player named Ana, @players would become Analayers.
		e.setJoinMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Join_Message").replaceAll("&", "§").replaceAll("@players", m).replaceAll("@p", p));
		
	    // locals.yml is read from disk on every join, so edits to the file apply from the next
	    // join without a reload.
	    File file = new File(Bukkit.getPluginManager().getPlugin("TeamSkyWars_v1").getDataFolder().getPath(), "locals.yml");
	    FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
 
	    e.getPlayer().getInventory().clear();
	    // Without spawn.W the player stays where they joined and is told to set a spawn; the item
	    // and reset steps below run either way.
	    if(cfg.getString("spawn.W") != null){ 
	    String w = cfg.getString("spawn.W");
	    double x = cfg.getDouble("spawn.X");
	    double y = cfg.getDouble("spawn.Y");
	    double z = cfg.getDouble("spawn.Z");
	    // P and A are read with getInt here, unlike the spectator spawn, which reads doubles;
	    // after setYaw(a) and setPitch(fp) the location has yaw A and pitch P.
	    float fp = cfg.getInt("spawn.P");
	    float a = cfg.getInt("spawn.A");
	    Location tpto = new Location(Bukkit.getWorld(w), x, y, z, fp, a);
	    tpto.setYaw(a);
	    tpto.setPitch(fp);
	    e.getPlayer().teleport(tpto);
	    }
	    else{
	    e.getPlayer().sendMessage("§cNot encontred the spawn location, please set using: /setspawn"); 
	    }
	    
		// Four team blocks go into hotbar slots 2, 3, 5 and 6, leaving slot 4 between them empty;
		// the inventory was cleared above, so earlier items are gone.
		ItemStack vermelho = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta vermelhom = vermelho.getItemMeta();
		vermelhom.setDisplayName("§fTime §4Vermelho");
		vermelho.setItemMeta(vermelhom);
		e.getPlayer().getInventory().setItem(2, vermelho);
		e.getPlayer().updateInventory();
		
		ItemStack azul = new ItemStack(Material.LAPIS_BLOCK);
		ItemMeta azulm = azul.getItemMeta();
		azulm.setDisplayName("§fTime §1Azul");
		azul.setItemMeta(azulm);
		e.getPlayer().getInventory().setItem(3, azul);
		e.getPlayer().updateInventory();
		
		ItemStack verde = new ItemStack(Material.EMERALD_BLOCK);
		ItemMeta verdem = verde.getItemMeta();
		verdem.setDisplayName("§fTime §aVerde");
		verde.setItemMeta(verdem);
		e.getPlayer().getInventory().setItem(5, verde);
		e.getPlayer().updateInventory();
		
		ItemStack amarelo = new ItemStack(Material.GOLD_BLOCK);
		ItemMeta amarelom = amarelo.getItemMeta();
		amarelom.setDisplayName("§fTime §eAmarelo");
		amarelo.setItemMeta(amarelom);
		e.getPlayer().getInventory().setItem(6, amarelo);
		e.getPlayer().updateInventory();
		
		// Resets state a finished or dead player may carry: these seven potion effects, armor,
		// experience, level and health.
		player.removePotionEffect(PotionEffectType.ABSORPTION);
		player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
		player.removePotionEffect(PotionEffectType.REGENERATION);
		player.removePotionEffect(PotionEffectType.POISON);
		player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
		player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
		player.removePotionEffect(PotionEffectType.HEALTH_BOOST);
	    player.setExp(0);
	    player.getInventory().setHelmet(null);
	    player.getInventory().setChestplate(null);
	    player.getInventory().setLeggings(null);
	    player.getInventory().setBoots(null);
	    player.setLevel(0);
	    player.setExhaustion(20);
	    player.setFoodLevel(20000);
	    player.setHealth(20);
		// showPlayer on the player itself, setAllowFlight(false) and the plain tab-list name undo
		// the self-hiding, flight and gray name set on death, so together with Leave clearing
		// espectador the player rejoins as a normal player.
		player.showPlayer(player);
		player.setAllowFlight(false);
		player.setPlayerListName(player.getName());
		player.setDisplayName(player.getName());
		e.getPlayer().updateInventory();
	}
		/**
		 * Clears the name from all five lists, spectator included, unlike ArrayL.remove; the quit
		 * message is suppressed.
		 */
		@EventHandler
		public void Leave(PlayerQuitEvent e){
			String player = e.getPlayer().getName();
			e.setQuitMessage(null);
			
			
			ArrayL.verde.remove(player);
			ArrayL.vermelho.remove(player);
			ArrayL.azul.remove(player);
			ArrayL.amarelo.remove(player);
			ArrayL.espectador.remove(player);
		}
		
		/**
		 * Hunger does not change before the game starts or for a spectator; iniciou != true is the
		 * same test as the iniciou == false used below.
		 */
		@EventHandler
		public void Fome(FoodLevelChangeEvent e) {
			if (e.getEntity() instanceof Player) {
				Player p = (Player) e.getEntity();
				if ((TeamSkyWars.iniciou != true) || ArrayL.espectador.contains(p.getName())) {
					e.setCancelled(true);
				}
			}
		}

		/**
		 * Building and breaking are also blocked while dm is true, so the arena cannot be altered
		 * in that phase even by live players.
		 */
		@EventHandler
		public void Colocar(BlockPlaceEvent e) {
			Player p = e.getPlayer();
			if (TeamSkyWars.iniciou == false || TeamSkyWars.dm == true
					|| ArrayL.espectador.contains(p.getName())) {
				e.setCancelled(true);
			}
		}
		
		@EventHandler
		public void Quebrar(BlockBreakEvent e) {
			Player p = e.getPlayer();
			if (TeamSkyWars.iniciou == false || TeamSkyWars.dm == true
					|| ArrayL.espectador.contains(p.getName())) {
				e.setCancelled(true);
			}
		}
		
		
		
		/**
		 * Every weather change is cancelled, to rain or to clear alike, so the weather stays as it
		 * is.
		 */
		@EventHandler
		public void Chuva(WeatherChangeEvent e){
			e.setCancelled(true);
		}
		/**
		 * Dropping items is blocked before the start, which keeps the four team blocks in the
		 * lobby inventory, and for spectators at any time.
		 */
		@EventHandler
		public void Drop(PlayerDropItemEvent e){
			Player p = e.getPlayer();
			if(TeamSkyWars.iniciou == false || ArrayL.espectador.contains(p.getName())){
			e.setCancelled(true);
			}
		}

		@EventHandler
		public void Interact(PlayerInteractEvent e){
			String p = e.getPlayer().getName();
			if (TeamSkyWars.iniciou == false || ArrayL.espectador.contains(p)){
			e.setCancelled(true);
			}
		}

		/**
		 * Uses the clicker's name, so a spectator cannot move items in any inventory view.
		 */
		@EventHandler
		public void Inventario(InventoryClickEvent e){
			String p = e.getWhoClicked().getName();
			if (TeamSkyWars.iniciou == false || ArrayL.espectador.contains(p)) {
			e.setCancelled (true);
			}
		}

		/**
		 * Covers every cause of damage to a player, including falls and fire, before the start or
		 * for spectators; the team rules in CancelDamage do not depend on iniciou.
		 */
		@EventHandler
		public void Dano(EntityDamageEvent e){
			if(e.getEntity() instanceof Player){
				Player p = (Player)e.getEntity();
				if (TeamSkyWars.iniciou == false || ArrayL.espectador.contains(p.getName())) {
				e.setCancelled(true);
				}
				}
		}
		
		/**
		 * Each spawn handler tests one mob type and cancels it whatever the spawn reason, since
		 * the reason is never read; types not listed here spawn normally.
		 */
		@EventHandler
	    public void onCreeperSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof Creeper) {
				e.setCancelled(true);
			}
	    }
		@EventHandler
	    public void onSkeletonSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Skeleton) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onSpiderSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Spider) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onWitherSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Wither) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onZombieSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Zombie) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onSlimeSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Slime) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onPigZombieSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof PigZombie) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onEndermanSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof Enderman) {	
	            e.setCancelled(true);	
	        }
	    }
		@EventHandler
	    public void onCaveSpiderSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof CaveSpider) {	
	            e.setCancelled(true);	
	        }
	    }
		@EventHandler
	    public void onSilverfishSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof Silverfish) {	
	            e.setCancelled(true);	
	        }
	    }
		@EventHandler
	    public void onBlazeSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof Blaze) {	
	            e.setCancelled(true);	
	        }
	    }
		@EventHandler
	    public void onMagmaCubeSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof MagmaCube) {	
	            e.setCancelled(true);	
	        }
	    }
		@EventHandler
	    public void onWitchSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Witch) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onSheepSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof Sheep) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onCowSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof Cow) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onChickenSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Chicken) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onSquidSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Squid) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onWolfSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Wolf) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onMooshroomSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof MushroomCow) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onOcelotSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Ocelot) {	
	            e.setCancelled(true);	
	        }	
	    }
		/**
		 * Villagers and horses get setCancelled(false), which lets them spawn and can also clear a
		 * cancel set earlier by another handler for the same event.
		 */
		@EventHandler
	    public void onVillagerSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Villager) {	
	            e.setCancelled(false);	
	        }	
	    }
		@EventHandler
	    public void onHorseSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof Horse) {	
	            e.setCancelled(false);	
	        }	
	    }
		@EventHandler
	    public void onEnderDragonSpawn(CreatureSpawnEvent e) {	
			if (e.getEntity() instanceof EnderDragon) {	
	            e.setCancelled(true);	
	        }	
	    }
		@EventHandler
	    public void onPigSpawn(CreatureSpawnEvent e) {
			if (e.getEntity() instanceof Pig) {	
	            e.setCancelled(true);	
	        }	
	    }
		
		
	    /**
	     * No block is ever destroyed by fire.
	     */
	    @EventHandler
	    public void Queimar(BlockBurnEvent e) {	
	        e.setCancelled(true);	
	    }
	    
	    
	    /**
	     * Item pickup follows the same rule as drops: blocked before the start and for spectators.
	     */
	    @EventHandler
	    public void Pegar(PlayerPickupItemEvent e) {
	     Player p = e.getPlayer();
	     if (ArrayL.espectador.contains(p.getName()) || TeamSkyWars.iniciou != true) {	
	            e.setCancelled(true);	
	        }
	    }
	    /**
	     * Only spectators are kept out of beds; live players may sleep even before the game
	     * starts.
	     */
	    @EventHandler
	    public void Dormir(PlayerBedEnterEvent e) {
	     Player p = e.getPlayer();
	     if (ArrayL.espectador.contains(p.getName())) {	
	            e.setCancelled(true);	
	        }
	    }
    @EventHandler
    public void Sair(PlayerQuitEvent e) {
    	
    	// Any quit resets newpretime to 110 and calls stopGame. This runs alongside Leave, and the
    	// order between the two handlers is not fixed, but stopGame's checks run 20 ticks later,
    	// after Leave has taken the leaving player off every roster.
    	TeamSkyWars.newpretime = 110;
    	Metodos mt = new Metodos();
    	mt.stopGame();
    }
}
