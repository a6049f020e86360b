// Stands in for the Bukkit server API.
package org.bukkit.block;

// a snapshot of a block
public class BlockState {
}
