/*
 * Stores a player's current position as the general spawn in locals.yml under spawn.W, X, Y, Z, P
 * and A, for senders holding teamskywars.setspawn. The file is reloaded before writing and saved
 * whole, so the team points that SetarTimes keeps under spawn.<team> stay in place.
 */
package Comandos;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import teamskywars.TeamSkyWars;

public class spawn implements CommandExecutor
{

    public String prefix = TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f";
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String string, String[] strings) 
    {
        
        if(sender instanceof Player)
        {
            
            // Any arguments given are ignored; only the command name and permission decide the
            // outcome.
            if(cmd.getName().equalsIgnoreCase("setspawn"))
            {
                //HASPERMISSION PARA SETAR O SPAWN
                if(sender.hasPermission("teamskywars.setspawn"))
                {
                    
                    Player player = (Player) sender;
                    
                    // The confirmation goes out before the file is even loaded, so it shows even
                    // if the save below fails.
                    player.sendMessage(prefix + "Você setou o spawn!");
                    
                    File f = new File(Bukkit.getPluginManager().getPlugin("TeamSkyWars_v1").getDataFolder().getPath(), "locals.yml");
                    
                    FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
                    
                    
                    cfg.set(("spawn.W"), player.getWorld().getName());
                    cfg.set(("spawn.X"), player.getLocation().getX());
                    cfg.set(("spawn.Y"), player.getLocation().getY());
                    cfg.set(("spawn.Z"), player.getLocation().getZ());
                    cfg.set(("spawn.P"), player.getLocation().getPitch());
                    cfg.set(("spawn.A"), player.getLocation().getYaw());
                    
                    try
                    {
                        // Any exception from saving, not just IOException, is caught and printed,
                        // and the command still returns true.
                        cfg.save(f);
                    }catch(Exception ev) { ev.printStackTrace(); }
                    
                    return true;
                    
                }else{return false;}
                
            }
        }else{return false;}
        
        // Reached only by a player whose command name is not setspawn; players lacking permission
        // and non-players return false earlier without any message.
        return false;
    }
    
    
    
}
