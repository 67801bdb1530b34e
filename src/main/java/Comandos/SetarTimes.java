/*
 * Lets a player with teamskywars.admin record their current position as a named spawn point in the
 * plugin's locals.yml. Two argument shapes are accepted: "/tsw setspawn <team>" for verde,
 * vermelho, amarelo, azul or espectador, and "/tsw setspawn deathmatch <team>" for the four colour
 * teams only. Each call reloads the file from disk, writes six keys under spawn.<team> or
 * deathmatch.<team>, and saves the whole file back, so entries written by other commands sharing
 * locals.yml, such as the plain spawn.W to spawn.A keys, survive. Anything else gets a "§cUse:
 * /tsw {args}" reply and a false return.
 */
package Comandos;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import teamskywars.TeamSkyWars;

public class SetarTimes implements CommandExecutor
{

    /**
     * Read once, when the executor instance is constructed, so later changes to Prefix are not
     * seen by this instance; every & becomes the § colour code, e.g. "&6[TSW]" becomes "§6[TSW]
     * §f".
     */
    public String prefix = TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f";
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) 
    {
        
        // Only players reach the spawn-setting code because the location comes from the sender;
        // console or command-block senders skip everything and get false with no message.
        if(sender instanceof Player)
        {
        
        Player player = (Player)sender;
        
        // The file is resolved through the plugin registered as TeamSkyWars_v1 rather than through
        // TeamSkyWars.plugin, and it is located and loaded before the label and permission checks
        // on every invocation by a player.
        File f = new File(Bukkit.getPluginManager().getPlugin("TeamSkyWars_v1").getDataFolder().getPath(), "locals.yml");
    	
    	// loadConfiguration yields an empty configuration when the file is missing, so the first
    	// save creates locals.yml holding just the keys set here.
    	FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
        
        // The typed label is compared rather than cmd.getName(), so this check passes only when
        // the player typed tsw itself and not another alias of the command.
        if(commandLabel.equalsIgnoreCase("tsw"))
        {
            //HASPERMISSION
            if(sender.hasPermission("teamskywars.admin"))
            {
                
        /* COMANDOS PRINCIPAIS: 
        
        /tsw setspawn {time}*/
                
        if(args.length == 2)
        {
            
            //COMANDO SETSPAWN
            if(args[0].equalsIgnoreCase("setspawn"))
            {
                
                //TIME VERDE
                if(args[1].equalsIgnoreCase("verde"))
                {
                    
                    // Six keys per point: W holds the world name, X, Y and Z the exact double
                    // coordinates, P the pitch and A the yaw, e.g. standing at 10.5, 64.0, -3.2
                    // facing yaw 90 writes spawn.verde.X: 10.5 through spawn.verde.A: 90.0;
                    // anything reading locals.yml must use these same letters.
                    cfg.set("spawn.verde.W", player.getWorld().getName());
                    cfg.set(("spawn.verde.X"), player.getLocation().getX());
                    cfg.set(("spawn.verde.Y"), player.getLocation().getY());
                    cfg.set(("spawn.verde.Z"), player.getLocation().getZ());
                    cfg.set(("spawn.verde.P"), player.getLocation().getPitch());
                    cfg.set(("spawn.verde.A"), player.getLocation().getYaw());
                    // The confirmation is sent before the save, so it reaches the player even when
                    // the save below throws IOException, which is only printed as a stack trace.
                    player.sendMessage(prefix + "§bSpawn do time §aVerde §bsetado com sucesso!");
                    
                    try
                    {
                        // Saving rewrites the whole file from cfg, which is why the file is
                        // reloaded at the start of each command rather than kept in memory.
                        cfg.save(f);
                    }catch(IOException ev)
                    {
                        ev.printStackTrace();
                    }
                    
                    // Returning true tells Bukkit the command succeeded, so no usage text from
                    // plugin.yml is added.
                    return true;
                }
                
                //TIME VERMELHO
                else if(args[1].equalsIgnoreCase("vermelho"))
                {
                    
                    cfg.set("spawn.vermelho.W", player.getWorld().getName());
                    cfg.set(("spawn.vermelho.X"), player.getLocation().getX());
                    cfg.set(("spawn.vermelho.Y"), player.getLocation().getY());
                    cfg.set(("spawn.vermelho.Z"), player.getLocation().getZ());
                    cfg.set(("spawn.vermelho.P"), player.getLocation().getPitch());
                    cfg.set(("spawn.vermelho.A"), player.getLocation().getYaw());
                    player.sendMessage(prefix + "§bSpawn do time §cVermelho §bsetado com sucesso!");
                    
                    try
                    {
                        cfg.save(f);
                    }catch(IOException ev)
                    {
                        ev.printStackTrace();
                    }
                    
                    return true;
                }
                
                //TIME AMARELO
                else if(args[1].equalsIgnoreCase("amarelo"))
                {
                    
                    cfg.set("spawn.amarelo.W", player.getWorld().getName());
                    cfg.set(("spawn.amarelo.X"), player.getLocation().getX());
                    cfg.set(("spawn.amarelo.Y"), player.getLocation().getY());
                    cfg.set(("spawn.amarelo.Z"), player.getLocation().getZ());
                    cfg.set(("spawn.amarelo.P"), player.getLocation().getPitch());
                    cfg.set(("spawn.amarelo.A"), player.getLocation().getYaw());
                    player.sendMessage(prefix + "§bSpawn do time §eAmarelo §bsetado com sucesso!");
                    
                    try
                    {
                        cfg.save(f);
                    }catch(IOException ev)
                    {
                        ev.printStackTrace();
                    }
                    
                    return true;
               
                }
                
                //TIME AZUL
                else if(args[1].equalsIgnoreCase("azul"))
                {
                    
                    cfg.set("spawn.azul.W", player.getWorld().getName());
                    cfg.set(("spawn.azul.X"), player.getLocation().getX());
                    cfg.set(("spawn.azul.Y"), player.getLocation().getY());
                    cfg.set(("spawn.azul.Z"), player.getLocation().getZ());
                    cfg.set(("spawn.azul.P"), player.getLocation().getPitch());
                    cfg.set(("spawn.azul.A"), player.getLocation().getYaw());
                    player.sendMessage(prefix + "§bSpawn do time §1Azul §bsetado com sucesso!");
                    
                    try
                    {
                        cfg.save(f);
                    }catch(IOException ev)
                    {
                        ev.printStackTrace();
                    }
                    
                    return true;
                }
                
                //ESPECTADOR
                else if(args[1].equalsIgnoreCase("espectador"))
                {
                    
                    // The spectator point uses the same six-key layout under spawn.espectador; it
                    // has no deathmatch counterpart in the length-3 block.
                    cfg.set("spawn.espectador.W", player.getWorld().getName());
                    cfg.set(("spawn.espectador.X"), player.getLocation().getX());
                    cfg.set(("spawn.espectador.Y"), player.getLocation().getY());
                    cfg.set(("spawn.espectador.Z"), player.getLocation().getZ());
                    cfg.set(("spawn.espectador.P"), player.getLocation().getPitch());
                    cfg.set(("spawn.espectador.A"), player.getLocation().getYaw());
                    player.sendMessage(prefix + "§bSpawn dos §dEspectadores §bsetado com sucesso!!");
                    
                    try
                    {
                        cfg.save(f);
                    }catch(IOException ev)
                    {
                        ev.printStackTrace();
                    }
                    
                    return true;
                }
                
                //TIME != DISPONIVEL
                else
                {
                    // An unknown team name, e.g. "/tsw setspawn roxo", writes nothing and returns
                    // false, so Bukkit adds the plugin.yml usage text after this reply.
                    sender.sendMessage("§cUse: /tsw {args}");
                    return false;
                }
                
            }
            
            //ARGS != DISPONIVEL
            else
            {
                // Any first argument other than setspawn with two arguments lands here, e.g. "/tsw
                // foo verde".
                sender.sendMessage("§cUse: /tsw {args}");
                return false;
            }
                
        }
        
        /*COMANDOS DEATHMATCH:
        
        /tsw setspawn deathmatch {time}
        
        */
        
        
        if(args.length == 3)
        {
            
            //DEATHMATCH SETSPAWN
            if(args[0].equalsIgnoreCase("setspawn"))
            {
                
                // Three arguments are accepted only as setspawn deathmatch <team>; the teams are
                // verde, vermelho, azul and amarelo, with no espectador, and the keys go under
                // deathmatch.<team> instead of spawn.<team>.
                if(args[1].equalsIgnoreCase("deathmatch"))
                {
                    
                    //DEATHMATCH VERMELHO
                    if(args[2].equalsIgnoreCase("vermelho"))
                    {

                        // Example: "/tsw setspawn deathmatch vermelho" at yaw -45 in a world named
                        // arena writes deathmatch.vermelho.W: arena and deathmatch.vermelho.A:
                        // -45.0 alongside X, Y, Z and P.
                        cfg.set("deathmatch.vermelho.W", player.getWorld().getName());
                        cfg.set(("deathmatch.vermelho.X"), player.getLocation().getX());
                        cfg.set(("deathmatch.vermelho.Y"), player.getLocation().getY());
                        cfg.set(("deathmatch.vermelho.Z"), player.getLocation().getZ());
                        cfg.set(("deathmatch.vermelho.P"), player.getLocation().getPitch());
                        cfg.set(("deathmatch.vermelho.A"), player.getLocation().getYaw());
                        player.sendMessage(prefix + " §bSpawn do DeathMatch §4Vermelho §bsetado com sucesso!");
                        
                        try
                        {
                            cfg.save(f);
                        }catch(IOException ev)
                        {
                            ev.printStackTrace();
                        }
                        
                        // Returning here matters: without it, control would fall to the final
                        // return false and Bukkit would print usage text after a successful save.
                        return true;
                    }
                    
                    //DEATHMATCH VERDE
                    else if(args[2].equalsIgnoreCase("verde"))
                    {

                        cfg.set("deathmatch.verde.W", player.getWorld().getName());
                        cfg.set(("deathmatch.verde.X"), player.getLocation().getX());
                        cfg.set(("deathmatch.verde.Y"), player.getLocation().getY());
                        cfg.set(("deathmatch.verde.Z"), player.getLocation().getZ());
                        cfg.set(("deathmatch.verde.P"), player.getLocation().getPitch());
                        cfg.set(("deathmatch.verde.A"), player.getLocation().getYaw());
                        player.sendMessage(prefix + " §bSpawn do DeathMatch §aVerde §bsetado com sucesso!");
                        
                        try
                        {
                            cfg.save(f);
                        }catch(IOException ev)
                        {
                            ev.printStackTrace();
                        }
                        
                        return true;
                    }
                    
                    //DEATHMATCH AZUL
                    else if(args[2].equalsIgnoreCase("azul"))
                    {

                        cfg.set("deathmatch.azul.W", player.getWorld().getName());
                        cfg.set(("deathmatch.azul.X"), player.getLocation().getX());
                        cfg.set(("deathmatch.azul.Y"), player.getLocation().getY());
                        cfg.set(("deathmatch.azul.Z"), player.getLocation().getZ());
                        cfg.set(("deathmatch.azul.P"), player.getLocation().getPitch());
                        cfg.set(("deathmatch.azul.A"), player.getLocation().getYaw());
                        player.sendMessage(prefix + " §bSpawn do DeathMatch §1Azul §bsetado com sucesso!");
                        
                        try
                        {
                            cfg.save(f);
                        }catch(IOException ev)
                        {
                            ev.printStackTrace();
                        }
                        
                        return true;
                    }
                    
                    //DEATHMATCH AMARELO
                    else if(args[2].equalsIgnoreCase("amarelo"))
                    {

                        cfg.set("deathmatch.amarelo.W", player.getWorld().getName());
                        cfg.set(("deathmatch.amarelo.X"), player.getLocation().getX());
                        cfg.set(("deathmatch.amarelo.Y"), player.getLocation().getY());
                        cfg.set(("deathmatch.amarelo.Z"), player.getLocation().getZ());
                        cfg.set(("deathmatch.amarelo.P"), player.getLocation().getPitch());
                        cfg.set(("deathmatch.amarelo.A"), player.getLocation().getYaw());
                        player.sendMessage(prefix + " §bSpawn do DeathMatch §eAmarelo §bsetado com sucesso!");
                        
                        try
                        {
                            cfg.save(f);
                        }catch(IOException ev)
                        {
                            ev.printStackTrace();
                        }
                        
                        return true;
                    }
                    
                    //TIME != CERTO
                    else
                    {
                        // Unlike the length-2 failures, these deathmatch error branches do not
                        // return, so they reach the return false at the end of the method.
                        sender.sendMessage("§cUse: /tsw {args}");
                    }
                    
                }
                
                //ARGS 2 != DEATHMATCH
                else
                {
                    sender.sendMessage("§cUse: /tsw {args}");
                }
                    
            }
           
            //ARGS != SETSPAWN
            else
            {
                sender.sendMessage("§cUse: /tsw {args}");
            }
            
        }
            
        else
        {
            // Reached for zero arguments or more than three, e.g. a bare "/tsw", since a
            // two-argument call has always returned already.
            sender.sendMessage("§cUse: /tsw {args}");
        }
            
        
               
        
            }//HASPERMISSION
            else{sender.sendMessage("§cYou don't have permission.");}
            
        }//COMMANDLABEL
         
        }//SENDER == PLAYER
        
        // Shared exit for non-players, a label other than tsw, missing permission and every failed
        // length-3 or other-length call; false makes Bukkit also show the plugin.yml usage text.
        return false;
    }//METODO ON COMMAND
            
}//PUBLIC CLASS
