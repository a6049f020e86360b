// Stands in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.Vector;

// an entity is in its location's world from the moment it is made
public class Entity {
	private final EntityType type;
	private final UUID id = UUID.randomUUID();
	private final Location location;
	private Vector velocity = new Vector(0, 0, 0);

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
		location.getWorld().entities.add(this);
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public void remove() {
		location.getWorld().entities.remove(this);
	}

	// the other entities within x, y and z of this one
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : location.getWorld().entities) {
			Location l = e.getLocation();
			// Compares centres only; Bukkit tests the entities' bounding boxes.
			if (e != this && Math.abs(l.getX() - location.getX()) <= x
					&& Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z)
				near.add(e);
		}
		return near;
	}
}
