// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

    FileConfiguration getConfig();

    void saveDefaultConfig();

}
