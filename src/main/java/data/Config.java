/*
 * Wraps a YAML configuration loaded from one file and writes it back on save. Every constructor
 * goes through build, which captures the server and loads the file, so the handle c is ready
 * before any getter or setter runs. A location is stored as six keys under one path. setLocation
 * saves at once, while other edits made through c need an explicit save.
 */
package data;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Systemdata file class
 *
 */
public class Config{

	public String name;
	public File file;
	public Plugin plugin;
	public Server server;
	public FileConfiguration c;
	
	public Config(Plugin p){
		this.plugin = p;
		// The plugin constructor resolves config.yml inside the plugin's data folder. The other
		// constructors use the path as given and leave plugin null.
		build(new File(p.getDataFolder()+"/config.yml"));
	}
	@Deprecated
	public Config(String file){
		build(new File(file));
	}
	@Deprecated
	public Config(File f){
		build(f);
	}
	private void build(File file){
		server = Bukkit.getServer();
		this.file = file;
		c = YamlConfiguration.loadConfiguration(file);
	}
	
	public void save(){
		try{
			c.save(file);
		}catch(IOException e){
			System.err.println("Could not save "+file.getName());
		}
	}
	
	public void setLocation(String path, Location l){
		c.set(path+".world", l.getWorld().getName());
		c.set(path+".x", l.getX());
		c.set(path+".y", l.getY());
		c.set(path+".z", l.getZ());
		// Casting to long truncates yaw and pitch to whole degrees, so a yaw of 12.7 is stored as
		// 12 and reads back as 12.0.
		c.set(path+".yaw", (long) l.getYaw());
		c.set(path+".pitch", (long) l.getPitch());
		save();
	}
	
	public Location getLocation(String path){
		String world = c.getString(path+".world");
		double x = c.getDouble(path+".x");
		double y = c.getDouble(path+".y");
		double z = c.getDouble(path+".z");
		long yaw = c.getLong(path+".yaw");
		long pitch = c.getLong(path+".pitch");
		
		return new Location(server.getWorld(world), x,y,z, yaw, pitch);
	}
	
}
