/*
 * Loads messages.yml from the plugin's folder, or from a given file, and serves text lookups from
 * it. getMessage returns a readable text naming the missing path and file instead of null, so
 * callers can always send the result. addMessage only fills a path that has no value yet, while
 * setMessage overwrites. Both save the whole file at once.
 */
package data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Message data file class
 *
 */
public class Messages{

	public String name;
	public File file;
	public Server server;
	public FileConfiguration cfg;
	
	public Messages(Plugin pl){
		build(new File("plugins/"+pl.getName()+"/messages.yml"));
	}
	
	@Deprecated
	public Messages(String file){
		build(new File(file));
	}
	
	@Deprecated
	public Messages(File file){
		build(file);
	}
	
	private void build(File f){
		name = f.getName();
		file = f;
		server = Bukkit.getServer();
		cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	public void save(){
		try{
			cfg.save(file);
		}catch(IOException e){
			System.err.println("Could not save "+name);
		}
	}
	
	public String getMessage(String path){
		if(cfg.contains(path)) return cfg.getString(path);
		return "Could not find message "+path+" in "+name;
	}
	
	public void addMessage(String path, String msg){
		cfg.addDefault(path, msg);
		cfg.options().copyDefaults(true);
		save();
	}
	
	public void setMessage(String path, String msg){
		cfg.set(path, msg);
		save();
	}
	
}
