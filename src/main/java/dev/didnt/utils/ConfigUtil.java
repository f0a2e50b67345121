package dev.didnt.utils;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One YAML file in the plugin's data folder. The jar's copy is written there only when the file is
 * missing, so an owner's edits are kept across restarts.
 */
public class ConfigUtil {

    private final YamlConfiguration config;

    public ConfigUtil(JavaPlugin plugin, String fileName) {

        File file = new File(plugin.getDataFolder(), fileName);

        // The check matters because Bukkit's saveResource logs a warning when asked not to
        // overwrite a file that already exists.
        if(!file.exists()) {
            plugin.saveResource(fileName, false);
        }

        // The file is read once, here, so edits made while the server runs are seen only by a new
        // instance.
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * A missing path gives false here, null from getString and an empty list from getStringList.
     */
    public boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public String getString(String path) {
        return config.getString(path);
    }

    public List<String> getStringList(String path) {
        return config.getStringList(path);
    }

}
