/*
 * Lets one player lift a block, carry it in front of them and throw it so that it explodes where
 * it lands. The constructor registers the listener, turns the source block to air and spawns a
 * falling-block copy at the player's target. A repeating task then respawns the copy at the
 * player's current target once a second. A left click by the same player stops the task and
 * launches the copy along their view. When the copy later tries to land, the landing is cancelled,
 * an explosion is created and the listener unregisters itself.
 */
package kit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * Levitation class
 *
 */
public class Levitate implements Listener{

	private Plugin plugin;
	private Player player;
	private Block block;
	private Material material;
	private World world;
	
	/**
	 * Replaced on each run of the task, so the UUID checks in the handlers compare against the
	 * newest copy.
	 */
	private FallingBlock activeBlock;
	
	private int taskId;
	
	/**
	 * True from construction until cancel. The block-change handler only explodes once this is
	 * false, so a landing during carrying is just suppressed.
	 */
	public boolean levitating;
	
	public Levitate(Plugin pl, Player p, Block b){
		Bukkit.getPluginManager().registerEvents(this, pl);
		this.plugin = pl;
		this.player = p;
		this.block = b;
		this.material = b.getType();
		this.world = player.getLocation().getWorld();
		
		block.setType(Material.AIR);
		
		this.levitating = true;
		activeBlock = world.spawnFallingBlock(player.getTargetBlock(null, 4).getLocation(), material, (byte)0);
		levitate();
	}

	public void cancel(){
		levitating = false;
		Bukkit.getScheduler().cancelTask(taskId);
	}
	
	private void levitate(){
		
		 // Both delay and period are 20 ticks, so the first move comes one second after pickup and
		 // then once every second. taskId is kept so that cancel can stop the task.
		 taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

		        @SuppressWarnings("deprecation")
				@Override
		        public void run() {
		        	// With range 4, the copy follows whatever block the player looks at within
		        	// four blocks.
		        	Location loc = player.getTargetBlock(null, 4).getLocation();
		        	
		        	// The old copy is removed before the new one spawns, so each levitation has
		        	// one falling block at a time.
		        	activeBlock.remove();
		        	activeBlock = world.spawnFallingBlock(loc, material, (byte)0);
		        	
		        }

		    }, 20L, 20L);
		
		
	}
	
	private void throwBlock(){
		cancel();
		
		Vector throwVelocity = player.getLocation().getDirection();
		// getDirection gives a unit vector, so scaling by 3.0 sets a speed of 3 blocks per tick.
		// Looking straight along x gives (3, 0, 0).
		throwVelocity.multiply(3.0);
		activeBlock.setVelocity(throwVelocity);
		
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		
		// Players are matched by name, so only the lifting player's left clicks during levitation
		// throw the block, and that click event is then cancelled.
		if(p.getName().equalsIgnoreCase(player.getName()))
			if(levitating)
				if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK){
					
					//He is ready to throw the bomb
					throwBlock();
					e.setCancelled(true);
				}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onProjectileHit(ProjectileHitEvent e){
		if(e.getEntity().getType() == EntityType.FALLING_BLOCK){
			Entity falling = e.getEntity();
			if(falling.getUniqueId().equals(activeBlock.getUniqueId())){
				world.createExplosion(falling.getLocation(), 3.0F);
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onBlockChange(EntityChangeBlockEvent e){
		Entity en = e.getEntity();
		if(en.getType() == EntityType.FALLING_BLOCK
				&& en.getUniqueId().equals(activeBlock.getUniqueId())
				){
			// Cancelling stops the falling block from turning back into a placed block, both while
			// it is carried and after the throw.
			e.setCancelled(true);
			//The thrown block explodes where it lands, and the levitation is over
			if(!levitating){
				world.createExplosion(en.getLocation(), 3.0F);
				// After the explosion, this instance stops receiving events.
				HandlerList.unregisterAll(this);
			}
		}
	}
	
}
