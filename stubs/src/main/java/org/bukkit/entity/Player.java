// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Only a few of Bukkit's Player methods.
 */
public interface Player extends Entity, CommandSender, ProjectileSource {

    String getName();

    boolean hasPlayedBefore();

    void setScoreboard(Scoreboard scoreboard);

}
