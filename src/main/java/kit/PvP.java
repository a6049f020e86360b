/*
 * Saves a player's inventory, armor and potion effects as a named class in configuration, and
 * keeps the list of registered class names that /classes prints. onEnable puts the plug-in and a
 * ConfigControler into static fields that every static helper reads, so the helpers can run only
 * after enabling. /kitpvp is passed on to KitPvPcmd.
 */
package kit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import config.ConfigControler;

/**
 * KitPvP main class
 *
 */
public class PvP extends JavaPlugin{

	public static PvP plugin;
	public static ConfigControler config;

	public static String cmdFail = ChatColor.RED+"You don't have access to this command.";
	public static String error = "[KitPvP] Classes can only be set by a player.";
	//Marks a refill chest
	public static ItemStack refillIndicator = new ItemStack(Material.NETHER_STAR, 1);

	@Override
	public void onEnable(){
		plugin = this;
		config = new ConfigControler(Bukkit.getServer(), this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("kitpvp")){
			KitPvPcmd.perform(sender, args);
		}
		if(cmd.getName().equalsIgnoreCase("classes")){
			sender.sendMessage("Classes: "+String.join(", ", classes()));
		}
		// Returning true for every command keeps Bukkit from printing a usage message.
		return true;
	}

	//Saves inventory, armor and potion effects as the class equipment
	public static void setClass(String name, Player p){
		config.set("kits."+name+".items", p.getInventory().getContents());
		config.set("kits."+name+".armor", p.getInventory().getArmorContents());
		config.set("kits."+name+".effects", p.getActivePotionEffects());
	}

	public static void setIcon(String name, Material m){
		config.setString("kits."+name+".icon", m.toString());
	}

	//Registered classes appear in the /classes list
	public static List<String> classes(){
		// A fresh copy, so registerClass and unregisterClass can edit it and then write the whole
		// list back.
		return new ArrayList<String>(config.cfg.getStringList("classes"));
	}

	public static void registerClass(String name){
		List<String> classes = classes();
		// Registering a name twice leaves one entry.
		if(!classes.contains(name)) classes.add(name);
		config.set("classes", classes);
	}

	public static void unregisterClass(String name){
		List<String> classes = classes();
		// Removes the first match only; an unknown name writes the list back unchanged.
		classes.remove(name);
		config.set("classes", classes);
	}
}
