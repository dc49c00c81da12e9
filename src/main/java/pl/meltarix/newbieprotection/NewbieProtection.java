/*
 * Bootstraps the plugin: it loads configuration, builds the managers from it, then wires the
 * optional command, two event listeners and a repeating background task to the same shared
 * ProtectionManager and PluginConfiguration instances. Configuration must be loaded first, because
 * its feature flags decide which objects get created at all. The getters return the instances made
 * here, or null before onEnable has run.
 */
package pl.meltarix.newbieprotection;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import pl.meltarix.newbieprotection.command.ProtectionCommand;
import pl.meltarix.newbieprotection.data.PluginConfiguration;
import pl.meltarix.newbieprotection.listener.EntityDamageByEntityListener;
import pl.meltarix.newbieprotection.listener.PlayerJoinListener;
import pl.meltarix.newbieprotection.manager.NameTagManager;
import pl.meltarix.newbieprotection.manager.ProtectionManager;
import pl.meltarix.newbieprotection.task.ProtectionTask;

public class NewbieProtection extends JavaPlugin {

    private PluginConfiguration pluginConfiguration;
    private ProtectionManager protectionManager;
    private NameTagManager nameTagManager;

    @Override
    public void onEnable() {
        long enableTime = System.currentTimeMillis();
        getLogger().info("Loading plugin...");

        this.pluginConfiguration = new PluginConfiguration(this);
        this.pluginConfiguration.loadConfig();

        // When name tags are disabled, nameTagManager stays null, and that null is what
        // ProtectionManager and getNameTagManager receive.
        if (this.pluginConfiguration.isNameTagStatus()) this.nameTagManager = new NameTagManager(this.pluginConfiguration);
        this.protectionManager = new ProtectionManager(this.pluginConfiguration, this.nameTagManager);

        if (this.pluginConfiguration.isProtectionCommandStatus()) {
            this.getCommand("protection").setExecutor(new ProtectionCommand(this.pluginConfiguration, this.protectionManager));
        }

        PluginManager pluginManager = this.getServer().getPluginManager();
        pluginManager.registerEvents(new PlayerJoinListener(this.protectionManager), this);
        pluginManager.registerEvents(new EntityDamageByEntityListener(this.pluginConfiguration, this.protectionManager), this);

        // Runs off the main server thread, first after 20 ticks and then every 20 ticks, which is
        // about once a second at the normal rate of 20 ticks per second.
        this.getServer().getScheduler().runTaskTimerAsynchronously(this, new ProtectionTask(this.pluginConfiguration, this.protectionManager), 20L, 20L);

        getLogger().info("The plugin has been loaded in " + (System.currentTimeMillis() - enableTime) + "ms");
    }

    public PluginConfiguration getPluginConfiguration() {
        return pluginConfiguration;
    }

    public ProtectionManager getProtectionManager() {
        return protectionManager;
    }

    public NameTagManager getNameTagManager() {
        return nameTagManager;
    }

}
