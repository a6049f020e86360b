/*
 * Holds a YAML data file, either plugins/<plugin name>/data.yml or a path given directly, and
 * stores locations in it. build records the file name for save's error message, captures the
 * server and loads the file. The file is read only once, at construction, so later edits on disk
 * are not seen. setLocation writes six keys and saves right away, and getLocation reads the same
 * keys back.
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
public class Data{

	public String name;
	public File file;
	public Server server;
	public FileConfiguration data;
	
	public Data(Plugin p){
		build(new File("plugins/"+p.getName()+"/data.yml"));
	}
	
	public Data(String file){
		build(new File(file));
	}
	
	public Data(File file){
		build(file);
	}
	
	private void build(File f){
		this.name = f.getName();
		this.file = f;
		this.server = Bukkit.getServer();
		this.data = YamlConfiguration.loadConfiguration(file);
	}
	
	public void save(){
		try{
			data.save(file);
		}catch(IOException e){
			System.err.println("Could not save "+name);
		}
	}
	
	public void setLocation(String path, Location l){
		data.set(path+".world", l.getWorld().getName());
		data.set(path+".x", l.getX());
		data.set(path+".y", l.getY());
		data.set(path+".z", l.getZ());
		// The long cast drops the fractional part, so a yaw of 90.9 is saved as 90.
		data.set(path+".yaw", (long) l.getYaw());
		data.set(path+".pitch", (long) l.getPitch());
		save();
	}
	
	public Location getLocation(String path){
		String world = data.getString(path+".world");
		double x = data.getDouble(path+".x");
		double y = data.getDouble(path+".y");
		double z = data.getDouble(path+".z");
		long yaw = data.getLong(path+".yaw");
		long pitch = data.getLong(path+".pitch");
		
		// An absent coordinate, yaw or pitch key reads as 0, because the configuration getters
		// fall back to a zero default.
		return new Location(server.getWorld(world), x,y,z, yaw, pitch);
	}
	
}
