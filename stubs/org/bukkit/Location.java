// Stands in for the Bukkit server API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private final double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }

	// the unit vector of the view: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down
	public Vector getDirection() {
		double h = Math.toRadians(yaw), v = Math.toRadians(pitch);
		return new Vector(-Math.sin(h) * Math.cos(v), -Math.sin(v), Math.cos(h) * Math.cos(v));
	}
}
