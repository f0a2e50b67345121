/*
 * Drives the plug-in end to end: each call to run builds a fresh StubServer over a JUnit temporary
 * plugins folder, enables the compiled classes, feeds it input lines and returns the captured
 * printed lines. Expectations are computed from the shipped configuration.yml, messages.yml and
 * plugin.yml, read from the test classpath with SnakeYAML, so they follow whatever those resources
 * hold. Within one test the temporary folder is shared, so files written by one run are read by
 * the next. Tests treat the first printed line as the enable announcement and compare from index
 * 1.
 */
package dev.didnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.plugin.java.StubServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs the plug-in as the stand-in server enables it, and reads back what players receive.
 */
class MainTest {

    /**
     * Each name is a command, a %name% placeholder and a key of the shipped configuration.yml;
     * expected() calls toString on its link, so a name missing from that file fails with a
     * NullPointerException.
     */
    static final List<String> NETWORKS = List.of("teamspeak", "discord", "twitter", "youtube", "twitch", "facebook",
            "instagram", "tiktok", "telegram", "snapchat", "linkedin", "github", "reddit", "patreon");

    /**
     * A new directory for each test method; the plug-in's data folder DSocialNetworks is created
     * inside it.
     */
    @TempDir
    Path plugins;

    /** Enables the plug-in from target/classes, runs the input lines and gives back what was printed. */
    List<String> run(String... lines) throws Exception {

        // UTF-8 on both the print stream and the decoding below keeps the § character intact, and
        // autoflush makes every println reach the buffer.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StubServer server = new StubServer(plugins.toFile(), new PrintStream(bytes, true, StandardCharsets.UTF_8));

        // Reads plugin.yml and classes from target/classes, so the plug-in must already be
        // compiled with its resources copied there.
        server.enable(new File("target/classes"));

        for(String line : lines) {
            server.run(line);
        }

        return bytes.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
    }

    /** Runs a command from the console, which is an operator, and names what it got as Steve's for comparison. */
    List<String> fromConsole(String command) throws Exception {
        // skip(1) drops the enable line, and the prefix lets console output equal a player's
        // lines, e.g. "§7Discord: ..." becomes "Steve: §7Discord: ...".
        return run(command).stream().skip(1).map(line -> "Steve: " + line).collect(Collectors.toList());
    }

    static Map<String, Object> shipped(String file) throws Exception {
        try(InputStream in = MainTest.class.getResourceAsStream("/" + file)) {
            return new Yaml().load(in);
        }
    }

    /** What a player gets for the shipped lines: each placeholder filled in and & codes turned into §. */
    static List<String> expected(String player, String network, Map<String, Object> links) throws Exception {

        // Each network's section in messages.yml holds its lines under "message".
        Map<?, ?> section = (Map<?, ?>) shipped("messages.yml").get(network);

        return ((List<?>) section.get("message")).stream().map(line -> {

            String text = line.toString();

            // Every placeholder is filled on every line, so one line may carry any network's link,
            // as the social list does.
            for(String name : NETWORKS) {
                text = text.replace("%" + name + "%", links.get(name).toString());
            }

            return player + ": " + text.replace('&', '\u00A7');

        }).collect(Collectors.toList());
    }

    @Test
    void enablingWritesTheConfigsAndEveryCommandAnswers() throws Exception {

        List<String> out = run();

        assertEquals("[DSocialNetworks] Enable (version: 1.0)", out.get(0));
        assertTrue(Files.isRegularFile(plugins.resolve("DSocialNetworks/configuration.yml")));
        assertTrue(Files.isRegularFile(plugins.resolve("DSocialNetworks/messages.yml")));

        // Each command in plugin.yml gets its own fresh server; "Unknown command." is what
        // StubServer sends when the plug-in has no such command.
        for(Object command : ((Map<?, ?>) shipped("plugin.yml").get("commands")).keySet()) {
            List<String> answer = run("Steve /" + command);
            assertTrue(answer.size() > 1 && answer.get(1).startsWith("Steve: "), command + ": " + answer);
            assertFalse(answer.contains("Steve: Unknown command."), command.toString());
        }
    }

    @ParameterizedTest
    @MethodSource("networks")
    void eachNetworkCommandSendsItsOwnLink(String network) throws Exception {

        Map<String, Object> links = shipped("configuration.yml");
        List<String> out = run("Steve /" + network);

        assertEquals(expected("Steve", network, links), out.subList(1, out.size()));
        assertTrue(out.get(1).contains(links.get(network).toString()));
        // The console is an operator, so this also checks that network commands answer alike
        // regardless of permission.
        assertEquals(out.subList(1, out.size()), fromConsole("/" + network));
    }

    static List<String> networks() {
        return NETWORKS;
    }

    @Test
    void socialListsAllFourteenLinks() throws Exception {

        Map<String, Object> links = shipped("configuration.yml");
        List<String> out = run("Steve /social");

        assertEquals(expected("Steve", "social", links), out.subList(1, out.size()));
        assertEquals(out.subList(1, out.size()), fromConsole("/social"));

        for(String network : NETWORKS) {
            assertTrue(String.join("\n", out).contains(links.get(network).toString()), network);
        }
    }

    @Test
    void socialNetworksShowsTheVersionToOperatorsOnly() throws Exception {

        // Only Alex is made an operator, before either command runs.
        List<String> out = run("op Alex", "Alex /socialnetworks", "Steve /socialnetworks");

        assertTrue(out.contains("Alex:   \u00A77Version: 1.0"), out.toString());
        assertEquals("Steve: " + shipped("messages.yml").get("no-permission-message").toString().replace('&', '\u00A7'),
                out.get(out.size() - 1));
        // Steve must receive nothing but the refusal, which is also the last printed line.
        assertEquals(1, out.stream().filter(line -> line.startsWith("Steve")).count());
        assertTrue(run("/socialnetworks").contains("  \u00A77Version: 1.0"));
    }

    @Test
    void anOwnersEditsInTheDataFolderStandOnTheNextEnable() throws Exception {

        // The first enable copies the shipped files; ConfigUtil copies only when a file is
        // missing, so the edits below survive the second enable.
        run();

        Path messages = plugins.resolve("DSocialNetworks/messages.yml");
        Path config = plugins.resolve("DSocialNetworks/configuration.yml");
        // The replacements depend on the exact shipped layout "name:\n  enable: true"; if it
        // differs, nothing changes and the assertion fails.
        Files.writeString(messages, Files.readString(messages)
                .replace("twitter:\n  enable: true", "twitter:\n  enable: false")
                .replace("social:\n  enable: true", "social:\n  enable: false"));
        Files.writeString(config, Files.readString(config).replace("https://discord.gg/example", "https://discord.gg/edited"));

        List<String> out = run("Steve /twitter", "Steve /social", "Steve /discord");
        String disabled = "Steve: " + shipped("messages.yml").get("no-enable-message").toString().replace('&', '\u00A7');

        assertEquals(List.of(disabled, disabled, "Steve: \u00A77Discord: \u00A7bhttps://discord.gg/edited"), out.subList(1, out.size()));
    }

}
