// Stands in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

public class World {
	private final String name;
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	// a block not yet set is air
	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z));
	}

	/**
	 * The data byte is ignored here, whereas Bukkit gives the spawned block that data value.
	 */
	public FallingBlock spawnFallingBlock(Location loc, Material material, byte data) {
		return new FallingBlock(loc, material);
	}

	// breaks every block within power blocks of loc
	public boolean createExplosion(Location loc, float power) {
		for (Block b : blocks.values()) {
			Location l = b.getLocation();
			double dx = l.getX() - loc.getX(), dy = l.getY() - loc.getY(), dz = l.getZ() - loc.getZ();
			if (dx * dx + dy * dy + dz * dz <= power * power)
				b.setType(Material.AIR);
		}
		return true;
	}
}
