// Stands in for the Bukkit server API.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, FALLING_BLOCK, ZOMBIE, COW
}
