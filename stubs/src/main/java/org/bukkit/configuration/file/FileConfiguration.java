// Stand-in for the Minecraft server's plugin API (a test host).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's top-level keys, each taken whole ("Enabled Worlds" has a space). */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();

	/**
	 * Unlike Bukkit's abstract FileConfiguration, this reads the file at construction and stays
	 * empty when the file is missing.
	 */
	public FileConfiguration(File file) {
		this.file = file;
		if(file.exists()) {
			try(Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
				Map<String, Object> read = new Yaml().load(in);
				if(read != null)
					values.putAll(read);
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	/** A new list each time, empty when the key is absent. */
	public List<String> getStringList(String key) {
		List<String> list = new ArrayList<>();
		if(values.get(key) instanceof List<?> items)
			for(Object item : items)
				list.add(String.valueOf(item));
		return list;
	}

	/**
	 * Bukkit's save takes a target file; this one writes back to the file it read.
	 */
	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, out);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
