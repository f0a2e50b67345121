package org.bukkit.command;

/**
 * Stand-in for the Bukkit server API: the server's console.
 */
public interface ConsoleCommandSender extends CommandSender {

}
