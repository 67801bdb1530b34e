/*
 * Runs the pre-game countdown for the sky wars plugin as a repeating scheduler task. Each second,
 * while the shared TeamSkyWars.pretime flag is set and enough players are online, the task lowers
 * the shared TeamSkyWars.newpretime counter and shows it as every player's experience level. At
 * set counter values it broadcasts a configured countdown message, and near the end it also plays
 * a click sound. When the counter reaches 1 it runs the console command "start". A separate static
 * helper turns a second count into a "mm:ss" string.
 */
package Eventos;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

import teamskywars.TeamSkyWars;

public class Timer
{
	BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	
	/**
	 * Schedules the countdown with no delay and a period of 20 ticks, which is one second at the
	 * normal server tick rate. Each call schedules another task that shares the same static
	 * counter, so two calls would lower it twice per second. Nothing here cancels the task. Once
	 * pretime is false, each run does nothing.
	 */
	@SuppressWarnings("deprecation")
	public void IniciarContagem()
	{
		new BukkitRunnable()
		{

			@SuppressWarnings("deprecation")
			@Override
			public void run() 
			{
				// The whole body depends on this flag, so the counter is frozen whenever pretime
				// is false.
				if(TeamSkyWars.pretime == true)
				{
					// When fewer players are online than the Players_To_Start config value, the
					// counter is not lowered this second and levels are not updated. The
					// announcement checks below still run against the current counter value.
					if(Bukkit.getOnlinePlayers().length < TeamSkyWars.plugin.getConfig().getInt("Players_To_Start")) 
					{
						
					} 
					else
					{
						 // The counter is lowered before the checks below, so the value the checks
						 // see is the value after this second. For example, 101 becomes 100 and
						 // triggers the "100" message in the same run.
						 TeamSkyWars.newpretime--;
						 
						 for (Player online : Bukkit.getOnlinePlayers())
						 {
							 // The experience level bar serves as the visible countdown and shows
							 // the raw counter value.
							 online.setLevel(TeamSkyWars.newpretime);
						 }
					}
					
					if(TeamSkyWars.newpretime == 100)
					{
						// Builds the message from the Prefix config string, then " §f" to set
						// white text, then Messages.Timer. In both config strings '&' is replaced
						// by the § colour-code character, and @time is replaced by the shown
						// number. From 100 down to 20, the number shown equals the counter.
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "100"));
					}
					
					if(TeamSkyWars.newpretime == 90)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "90"));
					}
					
					if(TeamSkyWars.newpretime == 80)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "80"));
					}
					
					if(TeamSkyWars.newpretime == 70)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "70"));
					}
					
					if(TeamSkyWars.newpretime == 60)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "60"));
					}
					
					if(TeamSkyWars.newpretime == 50)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "50"));
					}
					
					if(TeamSkyWars.newpretime == 40)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "40"));
					}
					if(TeamSkyWars.newpretime == 30)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "30"));
					}
					
					if(TeamSkyWars.newpretime == 20)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "20"));
					}
					// From here the shown number is one less than the counter. Counter 11 shows
					// "10", counter 10 shows "9", and so on down to counter 2, which shows "1".
					// Each of these steps also plays a click sound to every online player. This
					// offset means the value 1 is reserved for the start step below.
					if(TeamSkyWars.newpretime == 11)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "10"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 10)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "9"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 9)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "8"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 8)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "7"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 7)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "6"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 6)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "5"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 5)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "4"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 4)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "3"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 3)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "2"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					if(TeamSkyWars.newpretime == 2)
					{
						Bukkit.broadcastMessage(TeamSkyWars.plugin.getConfig().getString("Prefix").replaceAll("&", "§") + " §f" + TeamSkyWars.plugin.getConfig().getString("Messages.Timer").replaceAll("&", "§").replaceAll("@time", "1"));
						for(Player xp : Bukkit.getOnlinePlayers())
						{
							xp.getPlayer().playSound(xp.getPlayer().getLocation(), Sound.CLICK, 5F, 1F);
						}
					}
					// At counter 1 the console sends the "start" command, with no message and no
					// sound. The counter keeps going below 1 while pretime stays true and the
					// player threshold is met.
					if(TeamSkyWars.newpretime == 1)
					{
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "start");
					}
				}
			}
			
		}.runTaskTimer(TeamSkyWars.plugin, 0, 20);
	}
	
	/**
	 * Formats a second count as zero-padded minutes and seconds. For example, 125 gives "02:05",
	 * and 0 gives "00:00".
	 */
	public static String secToMin(int seconds)
	{
		// Whole minutes are not capped at 59 or at two digits, so 6000 seconds gives "100:00".
		int ms = seconds/60;
		int ss = (seconds%60);
		// Pads with a leading zero only when the value is below 10. Values of 10 or more keep all
		// of their digits.
		String m = (ms<10 ? "0" : "")+ms;
		String s = (ss<10 ? "0" : "")+ss;
		return m + ":" + s;
	}
	
}
