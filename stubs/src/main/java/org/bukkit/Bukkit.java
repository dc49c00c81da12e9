// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

    private static Server server;

    private Bukkit() {

    }

    public static void setServer(final Server server) {
        // Replaces any earlier server, where Bukkit throws once one is set.
        Bukkit.server = server;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.getScoreboardManager();
    }

    public static Player getPlayer(final UUID id) {
        return server.getPlayer(id);
    }

}
