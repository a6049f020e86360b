// Stands in for the Bukkit server API.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	// an effect needs a type
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		if (type == null)
			throw new IllegalArgumentException("No such effect type");
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}
}
