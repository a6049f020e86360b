/*
 * Writes ints, locations and messages through the plug-in's YAML helpers, then reads them back
 * through new instances, so only what reached disk counts. Each test starts from a wiped plugins
 * folder and a plug-in reloaded on a new server, so no files carry over from an earlier test.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Start;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

import data.Config;
import data.Data;
import data.Messages;
import kit.TestFiles;

/**
 * The YAML file helpers of config and data, written and read back
 *
 */
public class ConfigFilesTest{

	JavaPlugin plugin;
	Location loc;

	@Before
	public void load() throws Exception{
		// The delete comes before the load, so onEnable never sees files from an earlier test.
		TestFiles.delete(new File("plugins"));
		plugin = Start.load();
		// The world is looked up only after load, because load replaces the server and its worlds.
		// The fractional x, the yaw and the pitch make every field of the location worth checking.
		loc = new Location(Bukkit.getServer().getWorld("world"), 1.5, 64, -3, 90, 45);
	}

	//A location read back lies in the server's world of its name
	void assertLocation(Location l){
		// assertSame, not assertEquals: the world read back must be the very object the current
		// server holds under that name.
		assertSame(Bukkit.getServer().getWorld("world"), l.getWorld());
		assertEquals(1.5, l.getX(), 0);
		assertEquals(64, l.getY(), 0);
		assertEquals(-3, l.getZ(), 0);
		assertEquals(90, l.getYaw(), 0);
		assertEquals(45, l.getPitch(), 0);
	}

	@Test
	public void configHandlerSavesToItsFile(){
		// The load clears the plugins folder, so it is made again before the handler writes
		// test.yml into it.
		new File("plugins").mkdirs();
		ConfigHandler h = new ConfigHandler(new File("plugins/test.yml"), Bukkit.getServer());
		h.setInt("rounds.max", 3);
		h.setLocation("spawn", loc);
		// This second handler is built from the path string alone, so it can pass only if each
		// setter above wrote the file.
		ConfigHandler again = new ConfigHandler("plugins/test.yml");
		assertEquals(3, again.getInt("rounds.max"));
		assertLocation(again.getLocation("spawn"));
		Player p = Start.steve(loc.getWorld());
		// "&" codes become section-sign codes and the word player becomes the player's name: "&aHi
		// player&r" gives "§aHi Steve§r".
		assertEquals("\u00a7aHi Steve\u00a7r", again.add("&aHi player&r", p));
	}

	@Test
	public void configControlerSavesThePluginConfig() throws Exception{
		ConfigControler c = new ConfigControler(Bukkit.getServer(), plugin);
		c.added();
		c.setLocation("spawn", loc);
		// Start.load builds a new server and plug-in instance, which acts as a restart.
		JavaPlugin restarted = Start.load();
		ConfigControler again = new ConfigControler(Bukkit.getServer(), restarted);
		assertTrue(again.generated());
		assertLocation(again.getLocation("spawn"));
		// Format codes are translated as well as colours: "&l&kx" gives "§l§kx".
		assertEquals("\u00a7l\u00a7kx", ConfigControler.addColor("&l&kx"));
	}

	@Test
	public void dataFilesSaveLocations(){
		new Config(plugin).setLocation("spawn", loc);
		assertLocation(new Config(plugin).getLocation("spawn"));
		new Data(plugin).setLocation("arena", loc);
		assertLocation(new Data(plugin).getLocation("arena"));
		// The data file sits in plugins/KitPvP because Start.load names the data folder after
		// plugin.yml's name.
		assertTrue(new File("plugins/KitPvP/data.yml").exists());
	}

	@Test
	public void messagesKeepTheirTextAndWriteDefaults(){
		Messages m = new Messages(plugin);
		m.setMessage("join", "Welcome");
		// "join" already has text, so this add is expected to leave "Welcome" in place, while
		// "leave" has none and takes "Bye".
		m.addMessage("join", "Hello");
		m.addMessage("leave", "Bye");
		Messages again = new Messages(plugin);
		assertEquals("Welcome", again.getMessage("join"));
		assertEquals("Bye", again.getMessage("leave"));
		// A missing key is expected to give a text that names the key, not null.
		assertEquals("Could not find message kick in messages.yml", again.getMessage("kick"));
	}
}
