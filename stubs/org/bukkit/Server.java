// Stands in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new HashMap<>();
	// the console and the players online, who hear a broadcast
	public final List<CommandSender> senders = new ArrayList<>();

	public World createWorld(String name) {
		World w = new World(name);
		worlds.put(name, w);
		return w;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public void broadcastMessage(String message) {
		// Every sender gets it, without the broadcast permission check that Bukkit makes.
		for (CommandSender s : senders)
			s.sendMessage(message);
	}
}
