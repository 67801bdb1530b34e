/*
 * Handles the timer command for players holding teamskywars.timer: a single whole-number argument
 * is parsed and stored in TeamSkyWars.newpretime, and every other input gets a usage or permission
 * message.
 */
package Comandos;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import teamskywars.TeamSkyWars;

public class SetTime implements CommandExecutor
{

    @Override
    public boolean onCommand(CommandSender cs, Command cmnd, String string, String[] args) 
    {
        
        // Non-player senders, such as the console, get no message and fall through to the final
        // return.
        if(cs instanceof Player)
        {
            
            if(cmnd.getName().equalsIgnoreCase("timer"))
            {
                //HASPERMISSION
                if(cs.hasPermission("teamskywars.timer"))
                {
                    
                    if(args.length == 1)
                     {
                         try
                         {
                         
                      // Integer.valueOf accepts any int text, so "0" or "-5" are stored as is,
                      // while "abc", "1.5" or a value past the int range throws and leads to the
                      // usage message.
                      int timer = Integer.valueOf(args[0]);
                      TeamSkyWars.newpretime = timer;
                      cs.sendMessage("§aSeconds set to §f"+ timer +" §a.");
                      return true;
                         }catch(NumberFormatException ev){cs.sendMessage("§cCorrect usage: /timer {seconds}");}
                
                     }else {cs.sendMessage("§cCorrect usage: /timer {seconds}");}       
   
                }else{cs.sendMessage("§cYou don't have permission.");}
                
            }
            
            
        }
        
        // Every path but a set timer returns false, so Bukkit also prints the command's usage
        // text from plugin.yml.
        return false;
    }
    
    
    
    
    
    
}
