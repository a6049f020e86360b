// Stands in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<>();

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public String getName() {
		return name;
	}

	// the plug-in's permissions are for ops
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	// the first slot is the hand
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getContents()[0];
		return item != null ? item : new ItemStack(Material.AIR);
	}

	// the first solid block along the view within maxDistance, else the air block at its end
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location l = getLocation();
		Vector d = l.getDirection();
		Block b = null;
		for (int i = 0; i <= maxDistance * 10; i++) {
			double s = i / 10.0;
			b = l.getWorld().getBlockAt((int) Math.floor(l.getX() + d.getX() * s),
					(int) Math.floor(l.getY() + d.getY() * s), (int) Math.floor(l.getZ() + d.getZ() * s));
			if (b.getType() != Material.AIR)
				return b;
		}
		return b;
	}
}
