/*
 * Dispatches the arguments of the kitpvp command to its subcommands. The version, icon and effect
 * subcommands run for any sender, do their own checks and return at once. Every other input falls
 * through to a kitpvp.edit gate, which then routes help, set, register, unregister, check and
 * chest, or prints usage. Class data changes go through static methods of PvP, and players get
 * their feedback as colored chat messages.
 */
package kit;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * KitPvP command methods
 *
 */
public class KitPvPcmd{

	//Performing the command
	public static void perform(CommandSender sender, String[] args){
		
		
		// Each subcommand in this block returns by itself, so a matching first argument never
		// reaches the kitpvp.edit check below. With no arguments, control skips straight to that
		// check.
		if(args.length >= 1){
			//[KitPvP Version]
			if(args[0].equalsIgnoreCase("version")){
				sender.sendMessage("KitPvP Version: "+PvP.plugin.getDescription().getVersion());
				sender.sendMessage("PvpTraining Version: "+PvP.plugin.getDescription().getVersion());
				// get(0) takes the first author listed in the plugin description, so the
				// description must name at least one author.
				sender.sendMessage("Developer: "+PvP.plugin.getDescription().getAuthors().get(0));
				
				// When a player with one specific name runs version, a notice is also broadcast to
				// the whole server.
				if(sender.getName().equalsIgnoreCase("ExampleDev")){
					Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE+""+ChatColor.BOLD+"Developer of KitPvP is on the server!");
				}
				return;
			}

			//[icon]
			if(args[0].equalsIgnoreCase("icon")){
				// icon requires a player who is an operator, not just a permission holder, because
				// it reads the item in hand.
				if(sender instanceof Player){
					Player p = (Player) sender;
					if(p.isOp()){
						
						if(args.length >=2){
							if(p.getItemInHand() != null){
								// Air is rejected, so an empty hand never becomes an icon.
								// Otherwise the held material is stored by PvP.setIcon under the
								// class name in args[1].
								if(p.getItemInHand().getType() != Material.AIR){
									PvP.setIcon(args[1], p.getItemInHand().getType());
									p.sendMessage(ChatColor.GREEN+"["+args[1]+"] Item set to "+ p.getItemInHand().getType().toString());
								}else{
									p.sendMessage(ChatColor.RED+"ERROR: Item cannot be air");
								}							
							}else{
								p.sendMessage(ChatColor.RED+"ERROR: Item cannot be null");
							}
						}else{
							p.sendMessage(ChatColor.ITALIC+"/kitpvp icon [class]");
						}
					}else{
						p.sendMessage(ChatColor.RED+"Missing permission: OP");
					}
				}else{
					sender.sendMessage("Player required.");
				}
				return;
			}
			
			//[pvpclass effect]
			//kitpvp effect [effect] [stage] [duration] [radius]
			if(args[0].equalsIgnoreCase("effect")){
				if(sender instanceof Player){
					Player p = (Player) sender;
					if(p.hasPermission("kitpvp.effect")){
						
						// help is checked before the five-argument test, so "/kitpvp effect help"
						// works with only two arguments.
						if(args.length >= 2){
							if(args[1].equalsIgnoreCase("help")){
								sendEffectHelp(sender);
								return;
							}
						}
						
						// Example: "/kitpvp effect SPEED 1 200 5" has five arguments and parses as
						// type SPEED, amplifier 1, a duration of 200 ticks and a radius of 5.
						if(args.length >= 5){
							
							try{
								
								//[kitpvp effect] [effect] [stage] [duration] [radius]
								PotionEffectType type = PotionEffectType.getByName(args[1]);		//Effekt
								// If stage, duration or radius is not a number, a
								// NumberFormatException is thrown before any effect is applied.
								// The catch below then echoes each argument so the player can see
								// which one failed.
								int stage = Integer.parseInt(args[2]);								//Stufe
								int duration = Integer.parseInt(args[3]);							//Dauer
								int radius = Integer.parseInt(args[4]);								//Radius
								
								//Wenden bei allen Leute im Radius den Effekt an
								
								for(Entity en : p.getNearbyEntities(radius, radius, radius)){
									PotionEffect pot  = new PotionEffect(type, duration, stage);
									// Only living entities can carry potion effects, so items and
									// other non-living entities in range are skipped.
									if(en instanceof LivingEntity){
										LivingEntity ent = (LivingEntity) en;
										ent.addPotionEffect(pot);
									}
								}
								
								
								p.sendMessage(ChatColor.GREEN+
										"Attached potion effect "+type.getName()+" "+stage
										+" for "+duration+
										" to all entities in a radius of "+radius
										);
								
							}catch(Exception ex){
								p.sendMessage(ChatColor.RED+""+ChatColor.BOLD+"ERROR:"
										+ChatColor.RESET+" "+ChatColor.RED +ex.getMessage());
								p.sendMessage(args[1]+" - PotionEffect?");
								p.sendMessage(args[2]+" - number?");
								p.sendMessage(args[3]+" - number?");
								p.sendMessage(args[4]+" - number?");
							}
							
						}else{
							p.sendMessage("Usage:");
							p.sendMessage(ChatColor.ITALIC+"/kitpvp effect [effect|help] [stage] [duration] [radius]");
						}
						
					}else{
						p.sendMessage(ChatColor.RED+"You don't have access to this command.");
					}
				}else{
					sender.sendMessage("Player required.");
				}
				return;
			}
			
			
			
		}
		
		// Everything below requires kitpvp.edit. A sender without it only receives PvP.cmdFail.
		if(sender.hasPermission("kitpvp.edit")){
			
			//Help command
			if(args.length >= 1){
				if(args[0].equalsIgnoreCase("help")){
					help(sender);
					return;
				}
			}

			//Setting up Parameters
			if(args.length >= 2){
				
				// In this branch, set, register and unregister all use args[1] as the class name.
				String cmd = args[0];
				String className = args[1];
	    		
	    		//Set Command
	    		if(cmd.equalsIgnoreCase("set")){
					set(sender, args);
	    		}
	    		
	    		//Register Command
				if(cmd.equalsIgnoreCase("register")){
					PvP.registerClass(className);
					sender.sendMessage(ChatColor.GREEN+"Class "+className+" registered.");
				}
				
	    		//Unregister Command

				if(cmd.equalsIgnoreCase("unregister")){
					PvP.unregisterClass(className);
					sender.sendMessage(ChatColor.GREEN+"Class "+className+" unregistered.");
				}
				
				
			}else{
				
				//Check command
				if(args.length >= 1 && args[0].equalsIgnoreCase("check")){
					check(sender);
					return;
				}
				
				//Chest command
				if(args.length >= 1 && args[0].equalsIgnoreCase("chest")){
					chest(sender);
					return;
				}
				
				//Usage
				usage(sender);
				
			}
		}else{
			
			sender.sendMessage(PvP.cmdFail);
		}
    	
	}
	
	/**
	 * Explains the four positional arguments that the effect branch parses in order: name,
	 * amplifier, duration and radius.
	 */
	private static void sendEffectHelp(CommandSender sender) {
		sender.sendMessage(ChatColor.LIGHT_PURPLE+"KitPvP Effects:");
		sender.sendMessage(ChatColor.AQUA+"Syntax: "
				+ChatColor.GOLD+"/kitpvp effect "
				+"[effect] [stage] [duration] [radius]");
		sender.sendMessage(ChatColor.ITALIC+"effect"+ChatColor.RESET+" "
				+ChatColor.GRAY+"effect name");
		sender.sendMessage(ChatColor.ITALIC+"stage"+ChatColor.RESET+" "
				+ChatColor.GRAY+"amplifier");
		sender.sendMessage(ChatColor.ITALIC+"duration"+ChatColor.RESET+" "
				+ChatColor.GRAY+"duration; 100000 for unlimited");
		sender.sendMessage(ChatColor.ITALIC+"radius"+ChatColor.RESET+" "
				+ChatColor.GRAY+"radius"
				);
	}

	/**
	 * A short list, shown when a sender with edit permission gives no recognized subcommand or
	 * when set gets the wrong number of arguments.
	 */
	private static void usage(CommandSender sender) {
		sender.sendMessage("Usage:");
		sender.sendMessage("/kitpvp set "
				+ "[Class]");
		sender.sendMessage("/kitpvp register "
				+ "[Class]");
		sender.sendMessage("/kitpvp icon "
				+ "[class]");
		sender.sendMessage("/kitpvp unregister "
				+ "[Class]");
		sender.sendMessage(ChatColor.ITALIC+
				"Help with /kitpvp help");
	}

	/**
	 * The full help text. It also lists chest, check and effect, which usage leaves out.
	 */
	private static void help(CommandSender sender) {
		sender.sendMessage(ChatColor.AQUA+"Help of "+ChatColor.RED+"KitPvP"+ChatColor.RESET+":");
		sender.sendMessage("/kitpvp set "
				+ "[Class] - Sets the class equipment to the current " +
				"inventory (This includes armor and potion effects)");
		sender.sendMessage("/kitpvp icon [class] - Sets the icon of [class] to material in your hand");
		sender.sendMessage("/kitpvp register "
				+ "[Class] - "+"[Class] will now appear in the /classes list");
		sender.sendMessage("/kitpvp unregister "
				+ "[Class] - "+"[Class] will no longer appear in the /classes list");
		sender.sendMessage("/kitpvp chest - chest you are looking at will toggle being a refill chest");
		sender.sendMessage("/kitpvp check - displays wich class you have");
		sender.sendMessage("/kitpvp effect [effect] [stage] [duration] [radius] - " +
				"adds the speficied effect to all entities in radius");
}

	//Set a new class
	private static void set(CommandSender sender, String[] args){
		// set needs exactly two arguments, so "/kitpvp set Archer" works while "/kitpvp set Archer
		// extra" only prints usage.
		if(args.length==2){
		
		if(sender instanceof Player){
			Player p = (Player) sender;
			
			//Set class
			PvP.setClass(args[1],p);
			
			//If the player has an item
			if(p.getItemInHand() != null){
				// Holding an item while running set also makes it the class icon, just as the icon
				// subcommand does. An empty hand leaves the icon untouched here.
				if(p.getItemInHand().getType() != Material.AIR){
					PvP.setIcon(args[1], p.getItemInHand().getType());
				}
			}
			sender.sendMessage(ChatColor.GREEN+"Class "+args[1]+" was created!");
		}else{
			sender.sendMessage("You must be a player.");
			System.err.println(PvP.error);
		}
	
		}else{
			usage(sender);
		}
	}

	
	//Toggling refill chest
	private static void chest(CommandSender sender) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("kitpvp.edit")){
				try{
					
					// getTargetBlock looks at most 10 blocks along the player's line of sight.
					// With a null set, only air counts as see-through.
					if(p.getTargetBlock(null, 10) == null) return;
					Block b = p.getTargetBlock(null, 10);
	 				
						  // A target that is not a chest is ignored and no message is sent.
						  if(b.getState() instanceof Chest){
							  Chest c = (Chest) b.getState();
							  
							  // A chest counts as a refill chest exactly when it holds
							  // PvP.refillIndicator, so the toggle adds or removes that item.
							  // c.update() then pushes the changed block state back to the world.
							  if(c.getInventory().contains(PvP.refillIndicator)){
								  c.getInventory().remove(PvP.refillIndicator);
								  p.sendMessage(ChatColor.GREEN+"RefillChest removed.");
							  }else{
								  c.getInventory().addItem(PvP.refillIndicator);
								  p.sendMessage(ChatColor.GREEN+"RefillChest added.");
							  }
							  c.update();
						  }
				 				
					
				}catch(Exception e){
					
				}
			}else{
				p.sendMessage(ChatColor.RED+"You don't have access to this command.");
			}
		}else{
			sender.sendMessage("You must be a player.");
		}
	}
	
	//Check Player
	private static void check(CommandSender sender) {
		// Only replies with a notice; no class lookup happens.
		sender.sendMessage(ChatColor.RED+"This command is currently not supported. May be available in future versions.");
	}

	
}
