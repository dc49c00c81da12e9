// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Five methods only, a small part of Bukkit's Server.
 */
public interface Server {

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ScoreboardManager getScoreboardManager();

    Player getPlayer(UUID id);

    PluginCommand getPluginCommand(String name);

}
