package config;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps its own YAML file, apart from the plugin config. Every setter writes the whole file at
 * once.
 */
public class ConfigHandler {

public File f;
public FileConfiguration cfg;

private String name;
/**
 * This runs before each constructor body. The constructors that take a Server replace it.
 */
private Server server = Bukkit.getServer();

	public ConfigHandler(String FileName) {
		name = FileName;
		// A relative name resolves against the process working directory, not the plugin folder.
		f = new File(FileName);
		try{
			// A failed create is only printed. Construction goes on and load() still runs.
			if (!f.exists())
				f.createNewFile();
		}
		catch(Exception ex)
		{
			System.out.println("Could not create "+FileName);
		}
		load();
	}
	public ConfigHandler(File file){
		// Only the bare file name is kept, for use in messages.
		name = file.getName();
		f = file;
		try{
			if (!f.exists())
				f.createNewFile();
		}
		catch(Exception ex)
		{
			System.out.println("Could not create "+name);
		}
		load();
	}
	
	public ConfigHandler(String FileName, Server s) {
		server = s;
		name = FileName;
		f = new File(FileName);
		try{
			if (!f.exists())
				f.createNewFile();
		}
		catch(Exception ex)
		{
			System.out.println("Could not create "+FileName);
		}
		load();
	}
	public ConfigHandler(File file, Server s){
		server = s;
	    name = file.getName();
		f = file;
		try{
			if (!f.exists())
				f.createNewFile();
		}
		catch(Exception ex)
		{
			System.out.println("Could not create "+name);
		}
		load();
	}

/**
 * Replaces cfg with a fresh instance read from disk, so any in-memory changes not yet saved are
 * dropped.
 */
private void load(){
	cfg =  YamlConfiguration.loadConfiguration(f);
}

	public void added() {
		this.setBoolean("generated", true);
	}

	/**
	 * A missing key reads as false, so this stays false until added() has run.
	 */
	public boolean generated() {
		return this.getBoolean("generated");
	}

// Setters

	/**
	 * Sets the value with a given path/name
	 * @param path
	 * @param o
	 */
	public void set(String path, Object o) {
		cfg.set(path, o);
		save();
	}
	/**
	 * Sets an int to the given path/name
	 * @param path
	 * @param i
	 */
	public void setInt(String path, int i) {
		cfg.set(path, i);
		save();
	}

	/**
	 * Sets a boolean to the given path/name
	 * @param path
	 * @param b
	 */
	public void setBoolean(String path, boolean b) {
		cfg.set(path, b);
		save();
	}

	/**
	 * Sets a string for the given path
	 * @param path
	 * @param msg
	 */
	public void setString(String path, String msg) {
		cfg.set(path, msg);
		save();
	}

	/**
	 * Sets a double to the given path/name
	 * @param path
	 * @param d
	 */
	public void setDouble(String path, double d) {
		cfg.set(path, d);
		save();
	}

	/**
	 * Sets a long to the given path/name
	 * @param path
	 * @param k
	 */
	public void setLong(String path, long k) {
		cfg.set(path, k);
		save();
	}

	// Location Setters

	/**
	 * Sets an entire location (world, x, y, z, yaw, and pitch)
	 * @param path
	 * @param l
	 */
	public void setLocation(String path, Location l) {
		// The six setters each save on their own, and the final save() makes seven writes of the
		// file for one location.
		setString(path + ".world", l.getWorld().getName());
		setDouble(path + ".x", l.getX());
		setDouble(path + ".y", l.getY());
		setDouble(path + ".z", l.getZ());
		// The cast drops the fraction, so a yaw of 90.7 is stored as 90.
		setLong(path + ".yaw", (long) l.getYaw());
		setLong(path + ".pitch", (long) l.getPitch());
		save();
	}

	// Getters

	/**
	 * Returns a location that was saved to config
	 * @param path
	 * @return Location 
	 */
	public Location getLocation(String path) {
		// Missing keys read as 0, and an unknown world name gives a Location with a null world.
		String world = getString(path + ".world");
		double x = getDouble(path + ".x");
		double y = getDouble(path + ".y");
		double z = getDouble(path + ".z");
		long yaw = getLong(path + ".yaw");
		long pitch = getLong(path + ".pitch");
		return new Location(server.getWorld(world), x, y, z, yaw, pitch);
	}

	/**
	 * Gets an integer from the given path
	 * @param path Path to value int
	 * @return i 
	 */
	public int getInt(String path) {
		return cfg.getInt(path);
	}

	/**
	 * Gets a boolean from the given path 
	 * @param path - Path to the value that is a boolean
	 * @return boolean 
	 */
	public boolean getBoolean(String path) {
		return cfg.getBoolean(path);
	}

	/**
	 * Gets a String from the given path
	 * @param path
	 * @return String
	 */
	public String getString(String path) {
		return cfg.getString(path);
	}

	/**
	 * Gets a double from the given path
	 * @param path
	 * @return double
	 */
	public double getDouble(String path) {
		return cfg.getDouble(path);
	}

	/**
	 * Gets a long from the given path
	 * @param path Path to the long
	 * @return long
	 */
	public long getLong(String path) {
		return cfg.getLong(path);
	}

	/**
	 * Gets an object from the given path
	 * @param path Path to the object
	 * @return Object
	 */
	public Object get(String path) {
		return cfg.get(path);
	}

	/**
	 * Writes the current configuration to its file
	 */
	public void save() {
	      // On IOException the value stays in memory but not on disk, and the caller is not told.
	      try {
	          cfg.save(f);
	      } catch (IOException ex) {
	    	  System.out.println("Could not save "+name);
	      }
	}

	/**
	 * This is the same mapping as the static ConfigControler.addColor, but it needs an instance.
	 */
	public String addColor(String s) {
		String out = s;
		out = out.replaceAll("&0", "" + ChatColor.BLACK);
		out = out.replaceAll("&1", "" + ChatColor.DARK_BLUE);
		out = out.replaceAll("&2", "" + ChatColor.DARK_GREEN);
		out = out.replaceAll("&3", "" + ChatColor.DARK_AQUA);
		out = out.replaceAll("&4", "" + ChatColor.DARK_RED);
		out = out.replaceAll("&5", "" + ChatColor.DARK_PURPLE);
		out = out.replaceAll("&6", "" + ChatColor.GOLD);
		out = out.replaceAll("&7", "" + ChatColor.GRAY);
		out = out.replaceAll("&8", "" + ChatColor.DARK_GRAY);
		out = out.replaceAll("&9", "" + ChatColor.BLUE);
		out = out.replaceAll("&a", "" + ChatColor.GREEN);
		out = out.replaceAll("&b", "" + ChatColor.AQUA);
		out = out.replaceAll("&c", "" + ChatColor.RED);
		out = out.replaceAll("&d", "" + ChatColor.LIGHT_PURPLE);
		out = out.replaceAll("&e", "" + ChatColor.YELLOW);
		out = out.replaceAll("&f", "" + ChatColor.WHITE);
		out = out.replaceAll("&k", "" + ChatColor.MAGIC);
		out = out.replaceAll("&l", "" + ChatColor.BOLD);
		out = out.replaceAll("&m", "" + ChatColor.STRIKETHROUGH);
		out = out.replaceAll("&n", "" + ChatColor.UNDERLINE);
		out = out.replaceAll("&o", "" + ChatColor.ITALIC);
		out = out.replaceAll("&r", "" + ChatColor.RESET);
		return out;
	}

	public String addPlayerName(Player p, String s) {
		// Every lowercase "player" is replaced, even inside words such as "players".
		return s.replaceAll("player", p.getName());
	}

	public String add(String s, Player p) {
		return addColor(addPlayerName(p, s));
	}
}
