/*
 * Sends a player one chat message per second, counting down from a given number of seconds, with
 * %leftTime% in the message replaced by the remaining count.
 */
package kit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Timer{

	Plugin plugin;

	Player player;
	int time;
	String message;
	
	int leftTime;
	
	public Timer(Plugin plugin, Player p, int time, String message){
		this.plugin = plugin;
		this.player = p;
		this.time = time;
		this.message = message;
		
		run();
	}
	

	
	public void run(){
		leftTime = time;
		// For time 3, the loop schedules messages showing 3, 2 and 1 at delays of 20, 40 and 60
		// ticks, because preTime is captured before leftTime drops. A time of 0 or less schedules
		// nothing.
		for(int i=1;i<=time;i++){
			
			final int preTime = leftTime;
			leftTime--;
			
			Bukkit.getScheduler().scheduleSyncDelayedTask(
					plugin, new Runnable() {
						
						@Override
						public void run() {
							msg(preTime);
						}
					}, 20*(time-leftTime)
				);
		}
	}
	
	public void msg(int leftTime){
		// replaceAll treats %leftTime% as a regular expression, and the replacement is plain
		// digits with no special characters.
		player.sendMessage(message.replaceAll("%leftTime%",
				String.valueOf(leftTime)));
	}
	
	
}
