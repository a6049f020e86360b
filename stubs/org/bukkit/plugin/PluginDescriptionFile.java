// Stands in for the Bukkit server API.
package org.bukkit.plugin;

import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

// what plugin.yml says of a plug-in
public class PluginDescriptionFile {
	private final FileConfiguration yml;

	public PluginDescriptionFile(FileConfiguration yml) {
		this.yml = yml;
	}

	public String getName() {
		return yml.getString("name");
	}

	public String getVersion() {
		return yml.getString("version");
	}

	public String getMain() {
		return yml.getString("main");
	}

	public List<String> getAuthors() {
		return yml.getStringList("authors");
	}

	/**
	 * Gives null when plugin.yml lists no commands; Bukkit gives an empty map.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yml.get("commands");
	}
}
