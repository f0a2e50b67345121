/*
 * Handles the tiktok command. If tiktok.enable is true, it sends each line of tiktok.message with
 * %tiktok% filled from the settings. Otherwise it sends no-enable-message.
 */
package dev.didnt.commands;

import dev.didnt.Main;
import dev.didnt.utils.ConfigUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Tiktok implements CommandExecutor {

    private final ConfigUtil config = Main.getInstance().getSettings();
    private final ConfigUtil messages = Main.getInstance().getMessages();

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        if(messages.getBoolean("tiktok.enable")) {

            messages.getStringList("tiktok.message").forEach(line -> {

                // For example, the line "Follow %tiktok%" with the setting abc is sent as "Follow
                // abc".
                Main.messageToPlayer(commandSender, line.replace("%tiktok%", config.getString("tiktok")));

            });

        } else {

            Main.messageToPlayer(commandSender, "" + messages.getString("no-enable-message"));

        }

        return true;
    }

}
