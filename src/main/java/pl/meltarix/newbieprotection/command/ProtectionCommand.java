/*
 * Handles the protection command for players. It either reports the remaining protection time or,
 * through the configured subcommand, lets players drop their own protection early. The command's
 * state is read and changed through the shared ProtectionManager, and its texts come from
 * PluginConfiguration.
 */
package pl.meltarix.newbieprotection.command;

import org.apache.commons.lang.StringUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.meltarix.newbieprotection.data.PluginConfiguration;
import pl.meltarix.newbieprotection.manager.ProtectionManager;
import pl.meltarix.newbieprotection.util.ChatUtil;
import pl.meltarix.newbieprotection.util.DataUtil;

public class ProtectionCommand implements CommandExecutor {

    private final PluginConfiguration pluginConfiguration;
    private final ProtectionManager protectionManager;

    public ProtectionCommand(PluginConfiguration pluginConfiguration, ProtectionManager protectionManager) {
        this.pluginConfiguration = pluginConfiguration;
        this.protectionManager = protectionManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Command only for players");
            // Returning false makes Bukkit also send the command's usage text after this reply.
            return false;
        }

        Player player = (Player) sender;

        if (!this.protectionManager.hasProtection(player)) {
            ChatUtil.sendMessage(player, this.pluginConfiguration.getNoProtectionMessage());
            return false;
        }

        // The length check keeps args[0] from being read on a bare command; with a configured name
        // such as off, both off and OFF match.
        if (this.pluginConfiguration.isProtectionDisablerCommandStatus() && args.length != 0 && args[0].equalsIgnoreCase(this.pluginConfiguration.getProtectionDisablerCommandName())) {
            this.protectionManager.removeProtection(player);
            ChatUtil.sendMessage(player, this.pluginConfiguration.getDisableProtectionMessage());
            return true;
        }

        // Each configured line is sent as its own message with {TIME} filled in; an empty list
        // sends nothing.
        for (String message : this.pluginConfiguration.getHaveProtectionMessage()) {
            ChatUtil.sendMessage(player, StringUtils.replace(message, "{TIME}", DataUtil.durationToString(this.protectionManager.getProtection(player))));
        }

        return true;
    }

}
