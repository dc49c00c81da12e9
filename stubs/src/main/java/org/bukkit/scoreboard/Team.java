// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.scoreboard;

public interface Team {

    void setPrefix(String prefix);

    void setSuffix(String suffix);

    void addEntry(String entry);

    boolean removeEntry(String entry);

}
