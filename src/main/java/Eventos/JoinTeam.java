/*
 * Lets a player choose one of four teams by right-clicking while holding a specific item with an
 * exact display name. Each of the four handlers receives every interaction event and filters it by
 * action, item type id and display name, so at most one of them acts on a given click. A matching
 * handler adds the player's name to its team list in ArrayL and removes it from the other three
 * lists. It also recolours the player's chat and tab-list name and replies with a configured
 * message and a sound. The four ArrayL lists are the state shared with the rest of the plugin.
 */
package Eventos;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import teamskywars.TeamSkyWars;

/**
 * The four handlers have one shape and differ only in item id, display name, colour code, team
 * word and which list gets the add, so a rule change must be made in all four.
 */
public class JoinTeam implements Listener{
	
	//VERMELHO
	@EventHandler
	public void ClickVermelho(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		// Only right clicks, in the air or on a block, are handled; any other action falls through
		// with no reply.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// The item id test runs first so most held items return at once; hasItemMeta and
			// hasDisplayName must pass before getDisplayName is read.
			if(p.getItemInHand().getTypeId() == 152) {
				if(p.getItemInHand().hasItemMeta()) {
					if(p.getItemInHand().getItemMeta().hasDisplayName()) {
						// With the literal on the left a null display name just gives false; the
						// name must match exactly, colour codes included.
						if("§fTime §4Vermelho".equals(p.getItemInHand().getItemMeta().getDisplayName()))
						{
							// A player already in this list gets the Already_In_Team reply and no
							// list changes.
							if(!ArrayL.vermelho.contains(p.getName()))
							{
								// Sizes 0, 1 and 2 pass, so the team can reach three names: with
								// two members size() is 2, the join goes ahead and the list grows
								// to 3; a fourth click then takes the Full_Team branch.
								if(ArrayL.vermelho.size() <= 2)
								{
									// Prefix and message are read from the plugin config, & codes
									// become § colour codes, and @team is replaced by the coloured
									// team word, here §cRed.
									p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Joined_Team").replaceAll("&", "§").replaceAll("@team", "§cRed"));
									// Volume 5, pitch 1; the three sounds tell the outcomes apart:
									// pling for a join, skeleton death for a full team, blaze
									// death for a repeat.
									p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.NOTE_PLING, 5, 1);
									
									//DISPLAY NAME
									p.setDisplayName("§4"+p.getPlayer().getName()+"§f");
									// The trailing §f resets the colour so text after the name is
									// not tinted red.
									p.setPlayerListName("§4"+p.getPlayer().getName()+"§f");
									
									//ADICIONAR AO TIME DO JOGADOR
									ArrayL.vermelho.add(p.getName());
									//REMOVENDO OUTROS TIMES, NO CASO DO JOGADOR JA ESTAR EM OUTRO TIME
									ArrayL.amarelo.remove(p.getName());
									// Adding first and then removing from the other lists leaves
									// the name in one list only; remove on a list without the name
									// does nothing, so a switch from another team needs just one
									// click.
									ArrayL.azul.remove(p.getName());
									ArrayL.verde.remove(p.getName());
								}
								else
								{
									// Full_Team takes no @team replacement, so its text names no
									// team.
									p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Full_Team").replaceAll("&", "§"));
									p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.SKELETON_DEATH, 5, 1);
								}
							}
							else
							{
								p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Already_In_Team").replaceAll("&", "§"));
								p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.BLAZE_DEATH, 5, 1);
							}
						}
					}
				}
			}
		}
	}
	//VERDE
	@EventHandler
	public void ClickVerde(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Same flow as the red handler, with this item id, the green display name and colour
			// code §a.
			if(p.getItemInHand().getTypeId() == 133) {
				if(p.getItemInHand().hasItemMeta()) {
					if(p.getItemInHand().getItemMeta().hasDisplayName()) {
						if("§fTime §aVerde".equals(p.getItemInHand().getItemMeta().getDisplayName()))
						{
							if(!ArrayL.verde.contains(p.getName()))
							{
								// Same limit of three members, checked before the add.
								if(ArrayL.verde.size() <= 2)
								{
									p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Joined_Team").replaceAll("&", "§").replaceAll("@team", "§aGreen"));
									p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.NOTE_PLING, 5, 1);
									
									//DISPLAY NAME
									p.setDisplayName("§a"+p.getName()+"§f");
									p.setPlayerListName("§a"+p.getName()+"§f");
									
									//ADICIONAR AO TIME DO JOGADOR
									ArrayL.verde.add(p.getName());
									//REMOVENDO OUTROS TIMES, NO CASO DO JOGADOR JA ESTAR EM OUTRO TIME
									ArrayL.azul.remove(p.getName());
									ArrayL.amarelo.remove(p.getName());
									ArrayL.vermelho.remove(p.getName());
								}
								else
								{
									p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Full_Team").replaceAll("&", "§"));
									p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.SKELETON_DEATH, 5, 1);
								}
							}
							else
							{
								p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Already_In_Team").replaceAll("&", "§"));
								p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.BLAZE_DEATH, 5, 1);
							}
						}
					}
				}
			}
		}
	}
	//AMARELO
		@EventHandler
		public void ClickAmarelo(PlayerInteractEvent e){
			Player p = e.getPlayer();
			
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// Same flow again for the yellow item and colour code §e.
				if(p.getItemInHand().getTypeId() == 41) {
					if(p.getItemInHand().hasItemMeta()) {
						if(p.getItemInHand().getItemMeta().hasDisplayName()) {
							if("§fTime §eAmarelo".equals(p.getItemInHand().getItemMeta().getDisplayName()))
							{
								if(!ArrayL.amarelo.contains(p.getName()))
								{
									// A third yellow member is still accepted here, since size 2
									// passes.
									if(ArrayL.amarelo.size() <= 2)
									{
										p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Joined_Team").replaceAll("&", "§").replaceAll("@team", "§eYellow"));
										p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.NOTE_PLING, 5, 1);
										
										//DISPLAY NAME
										p.setDisplayName("§e"+p.getName()+"§f");
										p.setPlayerListName("§e"+p.getName()+"§f");
										
										//ADICIONAR AO TIME DO JOGADOR
										ArrayL.amarelo.add(p.getName());
										//REMOVENDO OUTROS TIMES, NO CASO DO JOGADOR JA ESTAR EM OUTRO TIME
										ArrayL.azul.remove(p.getName());
										ArrayL.vermelho.remove(p.getName());
										ArrayL.verde.remove(p.getName());
									}
									else
									{
										p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Full_Team").replaceAll("&", "§"));
										p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.SKELETON_DEATH, 5, 1);
									}
								}
								else
								{
									p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Already_In_Team").replaceAll("&", "§"));
									p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.BLAZE_DEATH, 5, 1);
								}
							}
						}
					}
				}
			}
		}
	//AZUL
		@EventHandler
		public void ClickAzul(PlayerInteractEvent e){
			Player p = e.getPlayer();
			
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// Same flow again for the blue item and colour code §1.
				if(p.getItemInHand().getTypeId() == 22) {
					if(p.getItemInHand().hasItemMeta()) {
						if(p.getItemInHand().getItemMeta().hasDisplayName()) {
							if("§fTime §1Azul".equals(p.getItemInHand().getItemMeta().getDisplayName()))
							{
								if(!ArrayL.azul.contains(p.getName()))
								{
									// A third blue member is likewise accepted at size 2.
									if(ArrayL.azul.size() <= 2)
									{
										p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Joined_Team").replaceAll("&", "§").replaceAll("@team", "§1Blue"));
										p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.NOTE_PLING, 5, 1);
										
										//DISPLAY NAME
										p.setDisplayName("§1"+p.getName()+"§f");
										p.setPlayerListName("§1"+p.getName()+"§f");
										
										//ADICIONAR AO TIME DO JOGADOR
										ArrayL.azul.add(p.getName());
										//REMOVENDO OUTROS TIMES, NO CASO DO JOGADOR JA ESTAR EM OUTRO TIME
										ArrayL.amarelo.remove(p.getName());
										ArrayL.vermelho.remove(p.getName());
										// After this line the name sits only in the blue list,
										// whatever team it was on before.
										ArrayL.verde.remove(p.getName());
									}
									else
									{
										p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Full_Team").replaceAll("&", "§"));
										p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.SKELETON_DEATH, 5, 1);
									}
								}
								else
								{
									p.sendMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&","§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Already_In_Team").replaceAll("&", "§"));
									p.getPlayer().playSound(p.getPlayer().getLocation(), Sound.BLAZE_DEATH, 5, 1);
								}
							}
						}
					}
				}
			}
		}
}
