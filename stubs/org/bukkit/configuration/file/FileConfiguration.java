// Stands in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// values under dotted paths, each dot a nested section
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public class Options {
		boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String[] keys, boolean create) {
		Map<String, Object> m = root;
		for (int i = 0; i < keys.length - 1 && m != null; i++) {
			Object o = m.get(keys[i]);
			if (!(o instanceof Map) && create)
				m.put(keys[i], o = new LinkedHashMap<String, Object>());
			m = o instanceof Map ? (Map<String, Object>) o : null;
		}
		return m;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = section(keys, value != null);
		if (value != null)
			m.put(keys[keys.length - 1], value);
		else if (m != null)
			m.remove(keys[keys.length - 1]);
	}

	private Object value(String path) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = section(keys, false);
		return m == null ? null : m.get(keys[keys.length - 1]);
	}

	// a value not set answers its default
	public Object get(String path) {
		Object o = value(path);
		return o != null ? o : defaults.get(path);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		Object o = get(path);
		// Returns the stored list itself, without converting its elements, whereas Bukkit builds a
		// new list of strings from it.
		return o instanceof List ? (List<String>) o : new ArrayList<String>();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	private Number number(String path) {
		Object o = get(path);
		return o instanceof Number ? (Number) o : 0;
	}

	public int getInt(String path) {
		return number(path).intValue();
	}

	public double getDouble(String path) {
		return number(path).doubleValue();
	}

	public long getLong(String path) {
		return number(path).longValue();
	}

	public abstract String saveToString();

	// writes the values, with the defaults missing from them when copyDefaults is on
	public void save(File file) throws IOException {
		if (options.copyDefaults)
			for (Map.Entry<String, Object> d : defaults.entrySet())
				if (value(d.getKey()) == null)
					set(d.getKey(), d.getValue());
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
