/*
 * Drives Levitate and Timer by advancing the stub scheduler by ticks and by raising events through
 * the plugin manager by hand. It then inspects the world's entities, block types and the player's
 * messages. For Levitate, the test expects this sequence: the source block is lifted, a falling
 * copy is held ahead of the player, a left click throws it, and its landing clears a nearby block
 * and unregisters the listener. For Timer, it expects one message per remaining second.
 */
package kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Start;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

/**
 * Levitate and Timer on the server's ticks and events
 *
 */
public class LevitateTimerTest{

	JavaPlugin plugin;
	World world;
	Player player;

	@Before
	public void load() throws Exception{
		plugin = Start.load();
		world = Bukkit.getServer().getWorld("world");
		//Looks along +z
		player = new Player("Steve", true, new Location(world, 0.5, 64, 0.5, 0, 0));
	}

	@Test
	public void levitateHoldsOneBlockThrowsAndExplodes(){
		Block b = world.getBlockAt(5, 64, 5);
		b.setType(Material.STONE);
		Levitate l = new Levitate(plugin, player, b);
		// The source block is expected to become air as soon as Levitate is constructed.
		assertEquals(Material.AIR, b.getType());
		// 40 ticks are two seconds at 20 ticks a second.
		Bukkit.getScheduler().tick(40);
		//The held block is spawned anew each second, one at a time
		assertEquals(2, world.entities.size());
		FallingBlock f = (FallingBlock) world.entities.get(1);
		assertEquals(Material.STONE, f.getMaterial());
		// The player is at z 0.5, so a z of 4 means the block is held 3.5 blocks along his view.
		assertEquals(4, f.getLocation().getZ(), 0);

		PlayerInteractEvent click = new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR);
		Bukkit.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		// At yaw 0 and pitch 0 the view direction is (0,0,1), so a z velocity of 3 is a throw
		// straight ahead.
		assertEquals(3, f.getVelocity().getZ(), 1e-9);
		Bukkit.getScheduler().tick(40);
		// Once thrown, the block is not spawned anew, so the count stays at 2.
		assertEquals(2, world.entities.size());

		//The thrown block lands
		Block near = world.getBlockAt(0, 66, 4);
		near.setType(Material.STONE);
		EntityChangeBlockEvent change = new EntityChangeBlockEvent(f);
		Bukkit.getPluginManager().callEvent(change);
		// Cancelling the landing keeps the falling block from placing itself.
		assertTrue(change.isCancelled());
		assertEquals(Material.AIR, near.getType());
		// Levitate is expected to drop its own listener after landing.
		assertFalse(Bukkit.getPluginManager().listeners.contains(l));
	}

	@Test
	public void levitateThrowsAtOnce(){
		Block b = world.getBlockAt(5, 64, 5);
		b.setType(Material.STONE);
		new Levitate(plugin, player, b);
		Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK));
		// No ticks have passed, so index 1 is the block spawned at construction, and a block click
		// throws it at once.
		assertEquals(3, world.entities.get(1).getVelocity().getZ(), 1e-9);
	}

	@Test
	public void timerSendsEachSecondLeft(){
		new Timer(plugin, player, 3, "%leftTime% seconds left");
		Bukkit.getScheduler().tick(19);
		assertEquals(Collections.emptyList(), player.messages);
		// That makes 120 ticks, or six seconds, yet only three messages arrive. The countdown from
		// 3 stops after 1, and %leftTime% is filled with the seconds left.
		Bukkit.getScheduler().tick(101);
		assertEquals(Arrays.asList("3 seconds left", "2 seconds left", "1 seconds left"), player.messages);
	}
}
