// Stands in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

// runs each task when its tick comes, as tick() advances the server
public class BukkitScheduler {
	private static class Task {
		Runnable run;
		long next, period;
	}

	private final Map<Integer, Task> tasks = new TreeMap<>();
	private long now;
	private int lastId;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		Task t = new Task();
		t.run = run;
		t.next = now + Math.max(delay, 1);
		t.period = period;
		tasks.put(++lastId, t);
		return lastId;
	}

	// a task with no period runs once
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable run, long delay) {
		return scheduleSyncRepeatingTask(plugin, run, delay, 0);
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			now++;
			for (Integer id : new ArrayList<>(tasks.keySet())) {
				Task t = tasks.get(id);
				if (t == null || t.next > now)
					continue;
				t.run.run();
				if (t.period > 0)
					t.next = now + t.period;
				else
					tasks.remove(id);
			}
		}
	}
}
