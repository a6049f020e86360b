// Stands in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

// a snapshot of a chest: update() writes its inventory back into the block
public class Chest extends BlockState {
	private final Block block;
	private final Inventory inventory;

	Chest(Block block) {
		this.block = block;
		this.inventory = new Inventory(block.inventory.getContents());
	}

	public Inventory getInventory() {
		return inventory;
	}

	public boolean update() {
		block.inventory = inventory;
		return true;
	}
}
