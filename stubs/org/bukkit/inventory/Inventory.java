// Stands in for the Bukkit server API.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] contents;

	public Inventory(ItemStack[] contents) {
		this.contents = contents;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public boolean contains(ItemStack item) {
		return Arrays.asList(contents).contains(item);
	}

	// takes out every stack equal to item
	public void remove(ItemStack item) {
		for (int i = 0; i < contents.length; i++)
			if (item.equals(contents[i]))
				contents[i] = null;
	}

	// puts each item in the first empty slot; what finds none is dropped
	public void addItem(ItemStack... items) {
		for (ItemStack item : items)
			for (int i = 0; i < contents.length; i++)
				if (contents[i] == null) {
					contents[i] = item;
					break;
				}
	}
}
