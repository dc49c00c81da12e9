/*
 * Gives protection through the ProtectionManager to each player whose join is their first;
 * returning players are left alone.
 */
package pl.meltarix.newbieprotection.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import pl.meltarix.newbieprotection.manager.ProtectionManager;

public class PlayerJoinListener implements Listener {

    private final ProtectionManager protectionManager;

    public PlayerJoinListener(final ProtectionManager protectionManager) {
        this.protectionManager = protectionManager;
    }

    @EventHandler
    public void onPlayerJoin(final PlayerJoinEvent event) {
        // hasPlayedBefore is false only on a first join, so protection is never given again on
        // later joins.
        if (event.getPlayer().hasPlayedBefore()) return;

        this.protectionManager.giveProtection(event.getPlayer());
    }

}
