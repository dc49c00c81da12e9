/*
 * Tracks protected players by storing, per UUID, the epoch-millisecond moment their protection
 * ends. giveProtection records that deadline and can optionally add the name tag and show the
 * start title. removeProtection drops the entry and can optionally remove the tag and show the end
 * title. hasProtection compares the stored deadline with the clock. The map is exposed so
 * ProtectionTask can scan it repeatedly and call removeProtection on expired entries, which is the
 * only way entries leave it.
 */
package pl.meltarix.newbieprotection.manager;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import pl.meltarix.newbieprotection.data.PluginConfiguration;
import pl.meltarix.newbieprotection.style.TimeStyle;
import pl.meltarix.newbieprotection.util.TitleUtil;

public class ProtectionManager {

    private final PluginConfiguration pluginConfiguration;
    private final NameTagManager nameTagManager;

    /**
     * Maps UUID to protection end time in milliseconds. An expired entry stays here until
     * removeProtection is called.
     */
    private final Map<UUID, Long> protectionMap;

    public ProtectionManager(final PluginConfiguration pluginConfiguration, final NameTagManager nameTagManager) {
        this.pluginConfiguration = pluginConfiguration;
        this.nameTagManager = nameTagManager;
        this.protectionMap = Maps.newHashMap();
    }

    /**
     * Put player in protection map
     *
     * @param player player
     */
    public void giveProtection(final Player player) {
        // Deadline is now plus the configured time converted through TimeStyle.SECOND. Calling
        // this again for a player already protected replaces the deadline rather than extending
        // it.
        this.protectionMap.put(player.getUniqueId(), System.currentTimeMillis() + TimeStyle.SECOND.getTime(this.pluginConfiguration.getProtectionTime()));

        if (this.pluginConfiguration.isNameTagStatus()) {
            this.nameTagManager.addNameTag(player);
        }

        if (this.pluginConfiguration.isTitleStartStatus()) {
            TitleUtil.sendTitle(player, this.pluginConfiguration.getTitleStartUp(),
                    this.pluginConfiguration.getTitleStartDown(),
                    this.pluginConfiguration.getTitleFadeIn(),
                    this.pluginConfiguration.getTitleStay(),
                    this.pluginConfiguration.getTitleFadeOut());
        }
    }

    /**
     * Remove player from protection map
     *
     * @param player player
     */
    public void removeProtection(final Player player) {
        this.protectionMap.remove(player.getUniqueId());

        if (this.pluginConfiguration.isNameTagStatus()) {
            this.nameTagManager.removeNameTag(player);
        }

        if (this.pluginConfiguration.isTitleEndStatus()) {
            TitleUtil.sendTitle(player, this.pluginConfiguration.getTitleEndUp(),
                    this.pluginConfiguration.getTitleEndDown(),
                    this.pluginConfiguration.getTitleFadeIn(),
                    this.pluginConfiguration.getTitleStay(),
                    this.pluginConfiguration.getTitleFadeOut());
        }
    }

    /**
     * @param player player
     * @return player has protection
     */
    public boolean hasProtection(final Player player) {
        // The null check must come first, because getProtection unboxes the value and would throw
        // for an untracked player. An expired entry that has not been removed yet yields false.
        return this.protectionMap.get(player.getUniqueId()) != null && this.getProtection(player) > System.currentTimeMillis();
    }

    /**
     * @param player player
     * @return player protection time
     */
    public long getProtection(final Player player) {
        // Unboxing throws NullPointerException if the player has no entry, so only call it for
        // players known to be in the map.
        return this.protectionMap.get(player.getUniqueId());
    }

    /**
     * Returns the live map, not a copy, so callers' changes affect protection state.
     */
    public Map<UUID, Long> getProtectionMap() {
        return protectionMap;
    }
}
