// Stands in for the Bukkit server API and the server: loads the plug-in from plugin.yml and runs commands typed as a player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Start {

	// a new server with the world "world", and the plug-in that plugin.yml names enabled on it
	public static JavaPlugin load() throws ReflectiveOperationException {
		Bukkit.server = new Server();
		Bukkit.server.createWorld("world");
		PluginDescriptionFile d = new PluginDescriptionFile(YamlConfiguration.loadConfiguration(
				new InputStreamReader(Start.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8)));
		JavaPlugin p = (JavaPlugin) Class.forName(d.getMain()).getDeclaredConstructor().newInstance();
		p.init(d, new File("plugins", d.getName()));
		p.onEnable();
		return p;
	}

	// an op holding a diamond sword, facing a chest two blocks ahead, with a zombie and a cow near
	public static Player steve(World w) {
		Player p = new Player("Steve", true, new Location(w, 0.5, 64, 0.5, 0, 0));
		p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD), new ItemStack(Material.BOW),
				new ItemStack(Material.ARROW, 32), new ItemStack(Material.COOKED_BEEF, 8));
		p.getInventory().setArmorContents(new ItemStack[] { new ItemStack(Material.IRON_BOOTS),
				new ItemStack(Material.IRON_LEGGINGS), new ItemStack(Material.IRON_CHESTPLATE),
				new ItemStack(Material.IRON_HELMET) });
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
		w.getBlockAt(0, 64, 2).setType(Material.CHEST);
		new LivingEntity(EntityType.ZOMBIE, new Location(w, 3.5, 64, 0.5, 0, 0));
		new LivingEntity(EntityType.COW, new Location(w, -1.5, 64, 4.5, 0, 0));
		return p;
	}

	// runs "/command args" as the sender types it
	public static void run(JavaPlugin p, CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		if (p.getDescription().getCommands().containsKey(words[0].toLowerCase()))
			p.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		else
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	// each line "/command args" runs as Steve, "console /command args" as the console
	public static void main(String[] args) throws Exception {
		JavaPlugin p = load();
		Player steve = steve(Bukkit.server.getWorld("world"));
		ConsoleCommandSender console = new ConsoleCommandSender();
		Bukkit.server.senders.addAll(Arrays.asList(console, steve));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("console "))
				run(p, console, line.substring(8));
			else if (!line.trim().isEmpty())
				run(p, steve, line);
			print("[Console] ", console.messages);
			print("[Steve] ", steve.messages);
		}
	}

	private static void print(String to, List<String> messages) {
		for (String m : messages)
			System.out.println(to + m);
		messages.clear();
	}
}
