// Stands in for the Bukkit server API.
package org.bukkit.inventory;

// 36 slots and four armour slots: boots, leggings, chestplate, helmet
public class PlayerInventory extends Inventory {
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(new ItemStack[36]);
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] armor) {
		this.armor = armor.clone();
	}
}
