// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {

    private final Player player;

    /**
     * No join message argument, unlike Bukkit's constructor.
     */
    public PlayerJoinEvent(final Player playerJoined) {
        this.player = playerJoined;
    }

    public final Player getPlayer() {
        return this.player;
    }

}
