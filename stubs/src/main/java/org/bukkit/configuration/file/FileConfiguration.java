// Stand-in for Bukkit's FileConfiguration: YAML read by dotted path ("Settings.min").
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(InputStream in) { root = new Yaml().load(in); }

    public String saveToString() { return new Yaml().dump(root); }

    public FileConfiguration options() { return this; }

    /**
     * Fixed at false; Bukkit's options also offer copyDefaults(boolean) to set it, which this stub
     * lacks.
     */
    public boolean copyDefaults() { return false; }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
