package org.bukkit.command;

/**
 * Stand-in for the Bukkit server API: a chat command.
 */
public abstract class Command {

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

}
