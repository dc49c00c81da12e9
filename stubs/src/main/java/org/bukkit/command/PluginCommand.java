// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(final CommandSender sender, final String commandLabel, final String[] args) {
        // No permission check or usage message on false, unlike Bukkit; with no executor it
        // returns false.
        return this.executor != null && this.executor.onCommand(sender, this, commandLabel, args);
    }

}
