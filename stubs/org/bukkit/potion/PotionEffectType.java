// Stands in for the Bukkit server API.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, JUMP, REGENERATION, POISON, INVISIBILITY;

	// the type of that name in any case, or null
	public static PotionEffectType getByName(String name) {
		for (PotionEffectType t : values())
			if (t.name().equalsIgnoreCase(name))
				return t;
		return null;
	}

	public String getName() {
		return name();
	}
}
