/*
 * Runnable meant for repeated scheduling. For each tracked player who is online, it can show an
 * action bar with the remaining time, and it ends protection once the deadline has passed. Offline
 * players are skipped, so their entries stay in the map until a later run finds them online.
 */
package pl.meltarix.newbieprotection.task;

import java.util.ArrayList;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import pl.meltarix.newbieprotection.data.PluginConfiguration;
import pl.meltarix.newbieprotection.manager.ProtectionManager;
import pl.meltarix.newbieprotection.util.DataUtil;
import pl.meltarix.newbieprotection.util.TitleUtil;

public class ProtectionTask implements Runnable {

    private final PluginConfiguration pluginConfiguration;
    private final ProtectionManager protectionManager;

    public ProtectionTask(final PluginConfiguration pluginConfiguration, final ProtectionManager protectionManager) {
        this.pluginConfiguration = pluginConfiguration;
        this.protectionManager = protectionManager;
    }

    @Override
    public void run() {
        // iterate over a copy, since expired protections are removed from the map inside the loop
        for (final UUID uuid : new ArrayList<>(this.protectionManager.getProtectionMap().keySet())) {
            // Bukkit.getPlayer returns null for players who are not online.
            final Optional<Player> player = Optional.ofNullable(Bukkit.getPlayer(uuid));
            if (!player.isPresent()) continue;

            // This is the absolute deadline in milliseconds, passed as is to
            // DataUtil.durationToString.
            final long protectionTime = this.protectionManager.getProtection(player.get());

            if (this.pluginConfiguration.isActionBarStatus()) {
                TitleUtil.sendActionBar(player.get(),
                        StringUtils.replace(this.pluginConfiguration.getActionBarMessage(),
                                "{TIME}", DataUtil.durationToString(protectionTime)));
            }

            // A deadline equal to the current time still counts as active here, while
            // hasProtection already treats it as expired.
            if (protectionTime >= System.currentTimeMillis()) continue;

            // Clears the action bar so the last countdown text does not stay on screen after
            // protection ends.
            TitleUtil.sendActionBar(player.get(), "");
            this.protectionManager.removeProtection(player.get());
        }
    }

}
