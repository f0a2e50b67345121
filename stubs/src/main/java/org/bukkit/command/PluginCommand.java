package org.bukkit.command;

/**
 * Stand-in for the Bukkit server API: a command declared in plugin.yml, run by its executor, which is
 * the plug-in itself until another is set.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(CommandExecutor owner) {
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        return executor.onCommand(sender, this, commandLabel, args);
    }

}
