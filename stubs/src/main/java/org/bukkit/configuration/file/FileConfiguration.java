// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

    private Object root;

    public void load(final File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            this.root = new Yaml().load(input);
        }
    }

    /** @return the value at a path of keys joined by dots, or null */
    public Object get(final String path) {
        Object value = this.root;
        for (final String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public int getInt(final String path) {
        final Object value = get(path);
        // A missing or non-number value gives 0, with no fallback to the bundled config.yml
        // defaults that Bukkit's plug-in configuration has.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(final String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(final String path) {
        final Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(final String path) {
        final Object value = get(path);
        return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
    }

}
