// Stands in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// a configuration read from and written to YAML through SnakeYAML
public class YamlConfiguration extends FileConfiguration {

	// a missing or unreadable file gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(r);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration c = new YamlConfiguration();
		// Malformed YAML throws SnakeYAML's runtime exception out of both loaders here, whereas
		// Bukkit's loader logs the error and returns the configuration.
		Object o = new Yaml().load(reader);
		if (o instanceof Map)
			c.root = (Map<String, Object>) o;
		return c;
	}

	@Override
	public String saveToString() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(o).dump(plain(root));
	}

	// YAML's own types stay; enums become their names, arrays lists, other objects maps of their fields
	private static Object plain(Object o) {
		if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean)
			return o;
		if (o instanceof Enum)
			return o.toString();
		if (o instanceof Object[])
			o = Arrays.asList((Object[]) o);
		if (o instanceof Collection) {
			List<Object> list = new ArrayList<>();
			for (Object e : (Collection<?>) o)
				list.add(plain(e));
			return list;
		}
		Map<Object, Object> map = new LinkedHashMap<>();
		if (o instanceof Map)
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				map.put(e.getKey(), plain(e.getValue()));
		else
			for (Field f : o.getClass().getDeclaredFields())
				if (!Modifier.isStatic(f.getModifiers()))
					try {
						f.setAccessible(true);
						map.put(f.getName(), plain(f.get(o)));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
		return map;
	}
}
