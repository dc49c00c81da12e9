// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private Logger logger;
    private File configFile;
    private FileConfiguration config;

    /** What the server hands the plug-in it loads, before onEnable. */
    public final void init(final Server server, final String name, final File dataFolder) {
        this.server = server;
        this.logger = Logger.getLogger(name);
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {

    }

    public Logger getLogger() {
        return this.logger;
    }

    public Server getServer() {
        return this.server;
    }

    public PluginCommand getCommand(final String name) {
        return this.server.getPluginCommand(name);
    }

    @Override
    public FileConfiguration getConfig() {
        if (this.config == null) {
            this.config = new FileConfiguration() { };
            try {
                // A missing file throws here, where Bukkit's getConfig gives an empty
                // configuration with the bundled config.yml as defaults.
                this.config.load(this.configFile);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return this.config;
    }

    @Override
    public void saveDefaultConfig() {
        if (this.configFile.exists()) return;
        this.configFile.getParentFile().mkdirs();
        try (InputStream input = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(input, this.configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

}
