package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the Bukkit server, no part of the plug-in: it loads one plug-in jar, enables it, prints
 * what is sent to the console, and reads lines from standard input: "op NAME" makes NAME an operator,
 * "NAME /command args" runs a command as player NAME, and each message a player gets is printed after
 * the player's name. A line "/command args" runs the command from the console, which is an operator.
 */
public class StubServer implements Server {

    private final File pluginsFolder;
    private final PrintStream out;
    private final Set<String> operators = new HashSet<>();
    private JavaPlugin plugin;

    private final ConsoleCommandSender console = new ConsoleCommandSender() {

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

    };

    public StubServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {

        StubServer server = new StubServer(new File("plugins"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        server.enable(new File(args[0]));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

        for(String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Loads the plug-in from a jar (or a folder of classes) as a server loads one from its plugins folder.
     */
    public void enable(File jar) throws Exception {

        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));

        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    public void run(String line) {

        String[] words = line.trim().split("\\s+");

        if(words.length == 2 && words[0].equals("op")) {
            // Operators last only as long as this server object, whereas Bukkit keeps them in
            // ops.json.
            operators.add(words[1]);
            return;
        }

        int at = words[0].startsWith("/") ? 0 : 1;

        if(words.length <= at || !words[at].startsWith("/")) {
            out.println("Expected \"op NAME\", \"NAME /command args\" or \"/command args\": " + line);
            return;
        }

        String name = words[0];
        String label = words[at].substring(1);
        CommandSender sender = at == 0 ? console : new Player() {

            @Override
            public boolean isOp() {
                return operators.contains(name);
            }

            @Override
            public void sendMessage(String message) {
                out.println(name + ": " + message);
            }

        };
        PluginCommand command = plugin.getCommand(label);

        if(command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }

        // Permissions declared in plugin.yml are not checked here; Bukkit refuses senders who lack
        // them.
        command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
    }

}
