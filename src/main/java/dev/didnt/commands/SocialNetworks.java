/*
 * Handles the socialnetworks command. Operators get a framed banner showing the plugin version and
 * a credit line. Any other sender gets no-permission-message from the messages store.
 */
package dev.didnt.commands;

import dev.didnt.Main;
import dev.didnt.utils.ConfigUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SocialNetworks implements CommandExecutor {

    private final ConfigUtil config = Main.getInstance().getSettings();
    private final ConfigUtil messages = Main.getInstance().getMessages();

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {

        // Only the operator flag is checked here; no permission node is consulted.
        if(commandSender.isOp()) {

            // The single-space lines act as blank spacers above and below the framed block.
            Main.messageToPlayer(commandSender, " ");
            Main.messageToPlayer(commandSender, "&8&l&m------------------------------------------");
            // The version is read from the plugin description on each run, the same source used
            // for the enable line on the console.
            Main.messageToPlayer(commandSender, "  &7Version: " + Main.getInstance().getDescription().getVersion());
            Main.messageToPlayer(commandSender, "  &7Plugin made by: &a&lSampleDev_(! SampleDev_#0000)");
            Main.messageToPlayer(commandSender, "&8&l&m------------------------------------------");
            Main.messageToPlayer(commandSender, " ");

        } else {

            Main.messageToPlayer(commandSender, "" + messages.getString("no-permission-message"));

        }

        return true;
    }

}
