/*
 * Types /kitpvp and /classes command lines into the plug-in through Start.run and checks the
 * replies and what ends up in config.yml. The senders are the op Steve, the non-op Alex and the
 * console. Before each test the plugins folder is wiped and a new server is set up. That server
 * holds Steve's kit and speed effect, a chest two blocks ahead of him, and a zombie and a cow
 * nearby. run hands back the messages one command line produced and then empties the player's
 * list, so the next call starts clean.
 */
package kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Start;
import org.bukkit.World;
import org.bukkit.block.Chest;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

/**
 * The /kitpvp and /classes commands, run on the plug-in as the start loads it
 *
 */
public class KitPvPcmdTest{

	JavaPlugin plugin;
	World world;
	Player steve;
	/**
	 * The console's messages are never cleared by run, which takes only players, so tests read
	 * this list straight after their one console command.
	 */
	ConsoleCommandSender console = new ConsoleCommandSender();

	@Before
	public void load() throws Exception{
		TestFiles.delete(new File("plugins"));
		plugin = Start.load();
		world = Bukkit.getServer().getWorld("world");
		steve = Start.steve(world);
	}

	//What the sender is sent for the command line
	List<String> run(Player p, String line){
		Start.run(plugin, p, line);
		// The copy is needed: returning p.messages itself would give back a list that the next
		// line empties.
		List<String> sent = new ArrayList<String>(p.messages);
		p.messages.clear();
		return sent;
	}

	FileConfiguration configFile(){
		// The file is read from disk on each call, so the assertions see only what the plug-in
		// saved.
		return YamlConfiguration.loadConfiguration(new File("plugins/KitPvP/config.yml"));
	}

	@Test
	public void versionNamesVersionAndAuthorFromPluginYml(){
		assertEquals(Arrays.asList("KitPvP Version: 1.0", "PvpTraining Version: 1.0", "Developer: ExampleDev"),
				run(steve, "/kitpvp version"));

		Player dev = new Player("ExampleDev", false, new Location(world, 9, 64, 9, 0, 0));
		// The new server's sender list starts empty, so without this Steve would not hear the
		// broadcast that a developer's command triggers.
		Bukkit.getServer().senders.add(steve);
		run(dev, "/kitpvp version");
		assertEquals(Arrays.asList("\u00a7d\u00a7lDeveloper of KitPvP is on the server!"), steve.messages);
	}

	@Test
	public void setSavesInventoryArmorEffectsAndIcon(){
		assertEquals(Arrays.asList("\u00a7aClass Tank was created!"), run(steve, "/kitpvp set Tank"));
		FileConfiguration c = configFile();
		// Saved stacks are lists of maps keyed "type". Armour index 3 is the helmet because
		// Steve's armour runs boots, leggings, chestplate, helmet.
		assertEquals("DIAMOND_SWORD", ((Map<?, ?>) ((List<?>) c.get("kits.Tank.items")).get(0)).get("type"));
		assertEquals("IRON_HELMET", ((Map<?, ?>) ((List<?>) c.get("kits.Tank.armor")).get(3)).get("type"));
		assertEquals("SPEED", ((Map<?, ?>) ((List<?>) c.get("kits.Tank.effects")).get(0)).get("type"));
		// The icon comes from slot 0, the hand, which holds Steve's diamond sword.
		assertEquals("DIAMOND_SWORD", c.getString("kits.Tank.icon"));

		Start.run(plugin, console, "/kitpvp set Tank");
		// The console passes every permission check, so this reply comes from the need for a
		// player.
		assertEquals(Arrays.asList("You must be a player."), console.messages);
	}

	@Test
	public void iconSavesMaterialInHand(){
		assertEquals(Arrays.asList("\u00a7a[Archer] Item set to DIAMOND_SWORD"), run(steve, "/kitpvp icon Archer"));
		assertEquals("DIAMOND_SWORD", configFile().getString("kits.Archer.icon"));
	}

	@Test
	public void registeredClassesAppearInClassesList(){
		run(steve, "/kitpvp register Tank");
		assertEquals(Arrays.asList("\u00a7aClass Archer registered."), run(steve, "/kitpvp register Archer"));
		// The list is expected in the order the classes were registered.
		assertEquals(Arrays.asList("Classes: Tank, Archer"), run(steve, "/classes"));
		assertEquals(Arrays.asList("\u00a7aClass Tank unregistered."), run(steve, "/kitpvp unregister Tank"));
		assertEquals(Arrays.asList("Classes: Archer"), run(steve, "/classes"));
		assertEquals(Arrays.asList("Archer"), configFile().getStringList("classes"));
	}

	@Test
	public void chestTogglesRefillIndicator(){
		assertEquals(Arrays.asList("\u00a7aRefillChest added."), run(steve, "/kitpvp chest"));
		// Steve stands at z 0.5 with yaw 0 and looks along +z. At 1.5 blocks along the view, z
		// reaches 2, so block (0,64,2), the chest, is the target. A second /kitpvp chest removes
		// the indicator again.
		assertTrue(((Chest) world.getBlockAt(0, 64, 2).getState()).getInventory().contains(PvP.refillIndicator));
		assertEquals(Arrays.asList("\u00a7aRefillChest removed."), run(steve, "/kitpvp chest"));
		assertFalse(((Chest) world.getBlockAt(0, 64, 2).getState()).getInventory().contains(PvP.refillIndicator));
	}

	@Test
	public void effectGoesToLivingEntitiesInRadius(){
		run(steve, "/kitpvp effect poison 2 100 5");
		// The cast holds because the only entities near Steve are the zombie and the cow.
		for(Entity e : steve.getNearbyEntities(5, 5, 5))
			assertEquals(PotionEffectType.POISON,
					((LivingEntity) e).getActivePotionEffects().iterator().next().getType());
		// The zombie is 3 blocks off in x. The cow is 2 off in x and 4 off in z. Both fall inside
		// the 5-block box, so there are 2.
		assertEquals(2, steve.getNearbyEntities(5, 5, 5).size());
		assertEquals(PotionEffectType.SPEED, steve.getActivePotionEffects().iterator().next().getType());
	}

	@Test
	public void helpUsageAndCheck(){
		// Only line counts are fixed here, so help texts can change their wording but not their
		// length.
		assertEquals(8, run(steve, "/kitpvp help").size());
		assertEquals("Usage:", run(steve, "/kitpvp").get(0));
		assertEquals(6, run(steve, "/kitpvp set").size());
		assertEquals(6, run(steve, "/kitpvp effect help").size());
		assertEquals(1, run(steve, "/kitpvp check").size());
	}

	@Test
	public void errorPaths(){
		Player guest = new Player("Alex", false, new Location(world, 0, 64, 0, 0, 0));
		// Alex is not an op, so the stub's hasPermission is false for him. Each subcommand is
		// expected to answer with its own refusal text.
		assertEquals(Arrays.asList(PvP.cmdFail), run(guest, "/kitpvp register Tank"));
		assertEquals(Arrays.asList("\u00a7cMissing permission: OP"), run(guest, "/kitpvp icon Tank"));
		assertEquals(Arrays.asList("\u00a7cYou don't have access to this command."), run(guest, "/kitpvp effect speed 1 1 1"));
		assertEquals(Arrays.asList("\u00a7o/kitpvp icon [class]"), run(steve, "/kitpvp icon"));
		Start.run(plugin, console, "/kitpvp icon Tank");
		assertEquals(Arrays.asList("Player required."), console.messages);

		// "For input string" is the NumberFormatException message from parsing "x". The third line
		// names the argument that failed.
		List<String> sent = run(steve, "/kitpvp effect speed x 100 5");
		assertEquals("\u00a7c\u00a7lERROR:\u00a7r \u00a7cFor input string: \"x\"", sent.get(0));
		assertEquals("x - number?", sent.get(2));
		assertEquals("\u00a7c\u00a7lERROR:\u00a7r \u00a7cNo such effect type", run(steve, "/kitpvp effect fly 1 100 5").get(0));

		// With slot 0 empty, getItemInHand returns an AIR stack, which icon rejects.
		steve.getInventory().setItem(0, null);
		assertEquals(Arrays.asList("\u00a7cERROR: Item cannot be air"), run(steve, "/kitpvp icon Tank"));
		run(steve, "/kitpvp set Tank");
		// Setting a kit with an empty hand is expected to leave the icon unsaved.
		assertEquals(null, configFile().getString("kits.Tank.icon"));
	}
}
