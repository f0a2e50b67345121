/*
 * A Bukkit plugin entry point. It loads two ConfigUtil stores, exposes itself through a static
 * instance, and binds sixteen command names to their executors. The steps in onEnable must run in
 * order: every executor reads the instance and both stores in its field initializers, so the
 * executors can only be built after those three are set. All executors reply through
 * messageToPlayer, which passes the text through ColorUtil.translate before sending it.
 */
package dev.didnt;

import dev.didnt.commands.Discord;
import dev.didnt.commands.Facebook;
import dev.didnt.commands.Github;
import dev.didnt.commands.Instagram;
import dev.didnt.commands.Linkedin;
import dev.didnt.commands.Patreon;
import dev.didnt.commands.Reddit;
import dev.didnt.commands.Snapchat;
import dev.didnt.commands.Social;
import dev.didnt.commands.SocialNetworks;
import dev.didnt.commands.TeamSpeak;
import dev.didnt.commands.Telegram;
import dev.didnt.commands.Tiktok;
import dev.didnt.commands.Twitch;
import dev.didnt.commands.Twitter;
import dev.didnt.commands.Youtube;
import dev.didnt.utils.ColorUtil;
import dev.didnt.utils.ConfigUtil;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements CommandExecutor {

    /**
     * Assigned in onEnable, so getInstance returns null if it is called before the plugin is
     * enabled.
     */
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }

    /**
     * Holds the per-platform values from configuration.yml that fill the placeholders in the
     * message lines.
     */
    private ConfigUtil settings;

    public ConfigUtil getSettings() {
        return this.settings;
    }

    /**
     * Supplies the per-command enable flags and message line lists, plus the shared
     * no-enable-message and no-permission-message texts.
     */
    private ConfigUtil messages;

    public ConfigUtil getMessages() {
        return this.messages;
    }

    /**
     * Read when the plugin object is constructed, which is before onEnable runs; it is used here
     * only for the version in the console line.
     */
    private final PluginDescriptionFile pl = getDescription();

    @Override
    public void onEnable() {

        instance = this;

        settings = new ConfigUtil(this, "configuration.yml");
        messages = new ConfigUtil(this, "messages.yml");

        getServer().getConsoleSender().sendMessage("[DSocialNetworks] Enable (version: " + pl.getVersion() + ")");

        // getCommand returns null for a name that is not declared in the plugin's command list, so
        // each name here must be declared there.
        getCommand("socialnetworks").setExecutor(new SocialNetworks());
        getCommand("social").setExecutor(new Social());
        getCommand("teamspeak").setExecutor(new TeamSpeak());
        getCommand("discord").setExecutor(new Discord());
        getCommand("twitter").setExecutor(new Twitter());
        getCommand("youtube").setExecutor(new Youtube());
        getCommand("twitch").setExecutor(new Twitch());
        getCommand("facebook").setExecutor(new Facebook());
        getCommand("instagram").setExecutor(new Instagram());
        getCommand("tiktok").setExecutor(new Tiktok());
        getCommand("telegram").setExecutor(new Telegram());
        getCommand("snapchat").setExecutor(new Snapchat());
        getCommand("linkedin").setExecutor(new Linkedin());
        getCommand("github").setExecutor(new Github());
        getCommand("reddit").setExecutor(new Reddit());
        getCommand("patreon").setExecutor(new Patreon());


    }

    public static void messageToPlayer(CommandSender commandSender, String message) {
        commandSender.sendMessage(ColorUtil.translate(message));
    }


}
