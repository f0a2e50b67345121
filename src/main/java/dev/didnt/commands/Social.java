/*
 * Handles the social command, which shows every platform in one listing. If social.enable is true,
 * each line of social.message has all fourteen placeholders, %discord% through %patreon%, replaced
 * with the matching values from the settings store. Otherwise the sender gets no-enable-message.
 */
package dev.didnt.commands;

import dev.didnt.Main;
import dev.didnt.utils.ConfigUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Social implements CommandExecutor {

    private final ConfigUtil config = Main.getInstance().getSettings();
    private final ConfigUtil messages = Main.getInstance().getMessages();

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(messages.getBoolean("social.enable")) {

            messages.getStringList("social.message").forEach(line -> {

                // The replacements run in this fixed order on the growing result. So if a
                // configured value contains a later placeholder, for example a discord value
                // holding %twitter%, that text is replaced too, while an earlier placeholder
                // inside a value is left as written.
                Main.messageToPlayer(commandSender, line.replace("%discord%", config.getString("discord"))
                        .replace("%teamspeak%", config.getString("teamspeak"))
                        .replace("%twitter%", config.getString("twitter"))
                        .replace("%youtube%", config.getString("youtube"))
                        .replace("%twitch%", config.getString("twitch"))
                        .replace("%facebook%", config.getString("facebook"))
                        .replace("%instagram%", config.getString("instagram"))
                        .replace("%tiktok%", config.getString("tiktok"))
                        .replace("%telegram%", config.getString("telegram"))
                        .replace("%snapchat%", config.getString("snapchat"))
                        .replace("%linkedin%", config.getString("linkedin"))
                        .replace("%github%", config.getString("github"))
                        .replace("%reddit%", config.getString("reddit"))
                        .replace("%patreon%", config.getString("patreon")));

            });

        } else {

            // Every platform shares the single social.enable flag, so the whole listing is either
            // shown or refused.
            Main.messageToPlayer(commandSender, "" + messages.getString("no-enable-message"));

        }

        return true;
    }
}
