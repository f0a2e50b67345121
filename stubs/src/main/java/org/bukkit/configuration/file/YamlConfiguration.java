package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Bukkit server API: a YAML file read by dotted paths such as "discord.enable".
 */
public class YamlConfiguration {

    private Object root;

    public static YamlConfiguration loadConfiguration(File file) {

        YamlConfiguration config = new YamlConfiguration();

        try(Reader reader = Files.newBufferedReader(file.toPath())) {
            config.root = new Yaml().load(reader);
        } catch(IOException e) {
            // A missing or unreadable file throws here, unlike Bukkit, which logs the failure and
            // returns an empty configuration.
            throw new UncheckedIOException(e);
        }

        return config;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {

        Object value = get(path);

        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {

        List<String> list = new ArrayList<>();

        if(get(path) instanceof List<?> values) {
            values.forEach(value -> list.add(String.valueOf(value)));
        }

        return list;
    }

    private Object get(String path) {

        Object value = root;

        for(String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }

        return value;
    }

}
