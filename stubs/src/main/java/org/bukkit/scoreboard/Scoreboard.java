// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.scoreboard;

public interface Scoreboard {

    Team getTeam(String teamName);

    Team registerNewTeam(String name);

}
