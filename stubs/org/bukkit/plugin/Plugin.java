// Stands in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();

	void saveConfig();

	File getDataFolder();

	String getName();

	PluginDescriptionFile getDescription();
}
