/*
 * Starts the game through a new Metodos instance's startGame when a player with teamskywars.start
 * runs /start with no arguments, or whenever a non-player sender runs it.
 */
package Comandos;

import Eventos.Metodos;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Start implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender cs, Command cmnd, String string, String[] args) 
    {
        Metodos mt = new Metodos();
        if(cs instanceof Player)
        {
            
            if(cmnd.getName().equalsIgnoreCase("start"))
            {
                //HASPERMISSION
                if(cs.hasPermission("teamskywars.start"))
                {
                    
                    if(args.length==0)
                    {
                        
                        mt.startGame();
                        return true;
                        
                    }else{cs.sendMessage("§cCorrect usage: /start");}
                    
                }else{cs.sendMessage("§cYou don't have permission.");}
                
            }
            
        }else
        {
            // Console and other non-player senders skip the name, permission and argument checks,
            // so any call from them, arguments included, goes straight to startGame.
            mt.startGame();
            return true;
        }
        
        
        return false;
    }
    
}
