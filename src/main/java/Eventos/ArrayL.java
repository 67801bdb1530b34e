/*
 * Keeps the team rosters as static lists of player names shared by every listener; remove takes a
 * name off the four color lists but leaves the spectator list as it is.
 */
package Eventos;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ArrayL implements Listener{
	public static ArrayList<String> vermelho = new ArrayList<String>();
	public static ArrayList<String> verde = new ArrayList<String>();
	public static ArrayList<String> azul = new ArrayList<String>();
	public static ArrayList<String> amarelo = new ArrayList<String>();
	public static ArrayList<String> espectador = new ArrayList<String>();
		
	public void remove(Player p){
	vermelho.remove(p.getName());
	verde.remove(p.getName());
	azul.remove(p.getName());
	amarelo.remove(p.getName());
	}
}
