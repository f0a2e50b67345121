package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit server API: the base of a plug-in's main class. It reads plugin.yml from the
 * plug-in's own jar as it is constructed; the server then hands it itself and the data folder.
 */
public abstract class JavaPlugin implements CommandExecutor {

    private final PluginDescriptionFile description =
            new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));

    private final Map<String, PluginCommand> commands = new HashMap<>();

    private Server server;

    private File dataFolder;

    public JavaPlugin() {
        description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand(this)));
    }

    final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final Server getServer() {
        return server;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void saveResource(String resourcePath, boolean replace) {

        File file = new File(dataFolder, resourcePath);

        if(file.exists() && !replace) {
            // Returns silently, whereas Bukkit logs a warning that the file already exists.
            return;
        }

        try(InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {

            if(in == null) {
                throw new IllegalArgumentException("No resource " + resourcePath + " in the plug-in");
            }

            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);

        } catch(IOException e) {
            // A write failure throws here; Bukkit logs it at severe level and carries on.
            throw new UncheckedIOException(e);
        }
    }

}
