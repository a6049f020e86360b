// Stands in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR, STONE, CHEST, DIAMOND_SWORD, BOW, ARROW, COOKED_BEEF, NETHER_STAR,
	IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS
}
