package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

/**
 * Stand-in for the Bukkit server API: the server as a plug-in sees it.
 */
public interface Server {

    ConsoleCommandSender getConsoleSender();

}
