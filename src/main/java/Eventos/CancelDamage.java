/*
 * Cancels player-on-player damage within a team, using the color rosters in ArrayL. Separate
 * handlers cover arrows, snowballs, eggs and direct hits, and each cancels when the attacker's and
 * the victim's names are on the same color list. Two handlers also cancel direct hits on a name in
 * the spectator list. Every handler only ever sets cancelled to true, so the order in which Bukkit
 * calls them does not change the outcome.
 */
package Eventos;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CancelDamage implements Listener { 

	/**
	 * The outer test guarantees a Player shooter, so each of the four blocks below only checks
	 * whether the shooter's and victim's names share one color list. Example: if both are in
	 * vermelho, the first block cancels; the azul, amarelo and verde blocks then find no match and
	 * leave the flag as it is.
	 */
	@EventHandler
	public void onEntityDamageByEntityEvent(EntityDamageByEntityEvent event){
            // Stops arrow hits between teammates. A non-player victim, an arrow from a non-player
            // shooter, or one from a shooter on no team, falls through untouched.
            if (event.getDamager() instanceof Arrow && event.getEntity() instanceof Player && ((Arrow) event.getDamager()).getShooter() instanceof Player)
            {
                Arrow arrow = (Arrow) event.getDamager();                
                Player victim = (Player)event.getEntity();
                Player shooter = null;

                // The cast and instanceof are repeated in every block and always pass here, since
                // the outer condition already tested the shooter's type.
                if ((shooter = (Player) arrow.getShooter()) instanceof Player) {
                	if(ArrayL.vermelho.contains(shooter.getName()) && ArrayL.vermelho.contains(victim.getName())){
                		event.setCancelled(true);
            		}
                }        
                if ((shooter = (Player) arrow.getShooter()) instanceof Player) {
                	if(ArrayL.azul.contains(shooter.getName()) && ArrayL.azul.contains(victim.getName())){
                		event.setCancelled(true);
                	}
                }    
                if ((shooter = (Player) arrow.getShooter()) instanceof Player) {
                	if(ArrayL.amarelo.contains(shooter.getName()) && ArrayL.amarelo.contains(victim.getName())){
                		event.setCancelled(true);
                	}
                } 
                if ((shooter = (Player) arrow.getShooter()) instanceof Player) {
                	if(ArrayL.verde.contains(shooter.getName()) && ArrayL.verde.contains(victim.getName())){
                		event.setCancelled(true);
                	}
                
	}
            
            }
            
	}	
	
	/**
	 * Snowball version of the teammate rule: a snowball hit between two names on the same color
	 * list is cancelled, while a snowball from a mob or one hitting a non-player is left alone.
	 */
	@EventHandler
	public void Neve(EntityDamageByEntityEvent event){
	   if (event.getDamager() instanceof Snowball && event.getEntity() instanceof Player && ((Snowball) event.getDamager()).getShooter() instanceof Player)
         {
		   
             Snowball snowball = (Snowball) event.getDamager();                
             Player victim = (Player)event.getEntity();
             Player shooter = null;

             if ((shooter = (Player) snowball.getShooter()) instanceof Player) {
             	if(ArrayL.vermelho.contains(shooter.getName()) && ArrayL.vermelho.contains(victim.getName())){
            		event.setCancelled(true);
         		}
             }        
             if ((shooter = (Player) snowball.getShooter()) instanceof Player) {
             	if(ArrayL.azul.contains(shooter.getName()) && ArrayL.azul.contains(victim.getName())){
            		event.setCancelled(true);
            	}
             }    
             if ((shooter = (Player) snowball.getShooter()) instanceof Player) {
             	if(ArrayL.amarelo.contains(shooter.getName()) && ArrayL.amarelo.contains(victim.getName())){
            		event.setCancelled(true);
            	}
             } 
             if ((shooter = (Player) snowball.getShooter()) instanceof Player) {
             	if(ArrayL.verde.contains(shooter.getName()) && ArrayL.verde.contains(victim.getName())){
            		event.setCancelled(true);
            	}
             
		}
         
         }
	}
	@EventHandler
	public void Ovo(EntityDamageByEntityEvent event){
	   // Same teammate rule applied to eggs.
	   if (event.getDamager() instanceof Egg && event.getEntity() instanceof Player && ((Egg) event.getDamager()).getShooter() instanceof Player)
      {
		  Egg egg = (Egg) event.getDamager();                
          Player victim = (Player)event.getEntity();
          Player shooter = null;

          // If either name is on no color list, for example a spectator or a player who never
          // picked a team, every block below misses and the hit goes through.
          if ((shooter = (Player) egg.getShooter()) instanceof Player) {
          	if(ArrayL.vermelho.contains(shooter.getName()) && ArrayL.vermelho.contains(victim.getName())){
         		event.setCancelled(true);
      		}
          }        
          if ((shooter = (Player) egg.getShooter()) instanceof Player) {
          	if(ArrayL.azul.contains(shooter.getName()) && ArrayL.azul.contains(victim.getName())){
         		event.setCancelled(true);
         	}
          }    
          if ((shooter = (Player) egg.getShooter()) instanceof Player) {
          	if(ArrayL.amarelo.contains(shooter.getName()) && ArrayL.amarelo.contains(victim.getName())){
         		event.setCancelled(true);
         	}
          } 
          if ((shooter = (Player) egg.getShooter()) instanceof Player) {
          	if(ArrayL.verde.contains(shooter.getName()) && ArrayL.verde.contains(victim.getName())){
         		event.setCancelled(true);
         	}
          
		}
      
      }
	}
	 /**
	  * Handles direct melee between two players. The team checks compare p1, the attacker, with
	  * p2, the victim, one color at a time; any hit on a spectator is also cancelled, whatever
	  * team the attacker is on.
	  */
	 @EventHandler 
	 public void NaoBateNoProprioTime(EntityDamageByEntityEvent e) { 
			// Both sides must be players; a hit by a mob or on a mob is left to other handlers.
			if(e.getDamager() instanceof Player && e.getEntity() instanceof Player){
				Player p1 = (Player) e.getDamager();
				Player p2 = (Player) e.getEntity();
				
				if(ArrayL.vermelho.contains(p1.getPlayer().getName()) && ArrayL.vermelho.contains(p2.getName())){
					e.setCancelled(true);
				}
				if(ArrayL.azul.contains(p1.getPlayer().getName()) && ArrayL.azul.contains(p2.getName())){
					e.setCancelled(true);
				}
				if(ArrayL.verde.contains(p1.getPlayer().getName()) && ArrayL.verde.contains(p2.getName())){
					e.setCancelled(true);	
				}
				if(ArrayL.amarelo.contains(p1.getPlayer().getName()) && ArrayL.amarelo.contains(p2.getName())){
					e.setCancelled(true);
				}
				// This spectator test matches NaoBateNoEspectador below; cancelling an event twice
				// gives the same result as cancelling it once.
				if(ArrayL.espectador.contains(p2.getName())){
					e.setCancelled(true);
				}
			}
	}
	 
	 /**
	  * Cancels a player's direct hit on a name in the spectator list; projectiles and mob damage
	  * are not checked here.
	  */
	 @EventHandler 
	 public void NaoBateNoEspectador(EntityDamageByEntityEvent e) { 
			if(e.getDamager() instanceof Player && e.getEntity() instanceof Player){
				Player p2 = (Player) e.getEntity();
				
				if(ArrayL.espectador.contains(p2.getName())){
					e.setCancelled(true);
				}
			}
	}
	
}
