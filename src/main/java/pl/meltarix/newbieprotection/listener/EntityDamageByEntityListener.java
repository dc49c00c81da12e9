/*
 * Blocks combat that involves a protected player and tells the attacking player why. Each damage
 * event is resolved to a victim player and, where possible, an attacking player, who either hits
 * directly or shoots a projectile. Protection is looked up in the shared ProtectionManager, and
 * titles use the texts and timings from PluginConfiguration.
 */
package pl.meltarix.newbieprotection.listener;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import pl.meltarix.newbieprotection.data.PluginConfiguration;
import pl.meltarix.newbieprotection.manager.ProtectionManager;
import pl.meltarix.newbieprotection.util.TitleUtil;

public class EntityDamageByEntityListener implements Listener {

    private final PluginConfiguration pluginConfiguration;
    private final ProtectionManager protectionManager;

    public EntityDamageByEntityListener(PluginConfiguration pluginConfiguration, ProtectionManager protectionManager) {
        this.pluginConfiguration = pluginConfiguration;
        this.protectionManager = protectionManager;
    }

    @EventHandler
    public void onEntityDamageByEntity (EntityDamageByEntityEvent event){
        // @EventHandler does not skip cancelled events by default, so this check stops events that
        // another listener already cancelled from producing titles here.
        if (event.isCancelled()) return;
        if (!(event.getEntity() instanceof Player)) return;
        // Skips only direct self-damage: for an arrow a player shoots at themselves, the damager
        // is the projectile, and it is resolved to that same player below.
        if (event.getEntity().equals(event.getDamager())) return;

        Player playerAttacked = (Player) event.getEntity();
        Player playerDamager = null;

        if (event.getDamager() instanceof Player) {
            playerDamager = (Player) event.getDamager();
        } else if (event.getDamager() instanceof Projectile) {
            Projectile projectile = (Projectile) event.getDamager();
            if (projectile.getShooter() instanceof Player) playerDamager = (Player) projectile.getShooter();
        }

        // Victim protection is checked first and returns early, so an attacker who is also
        // protected gets only this title; mob damage to a protected player is cancelled with no
        // title.
        if (this.protectionManager.hasProtection(playerAttacked)) {
            event.setCancelled(true);
            if (playerDamager != null) TitleUtil.sendTitle(playerDamager, this.pluginConfiguration.getTitleProtectionSomeoneHaveUp(), this.pluginConfiguration.getTitleProtectionSomeoneHaveDown(), this.pluginConfiguration.getTitleFadeIn(), this.pluginConfiguration.getTitleStay(), this.pluginConfiguration.getTitleFadeOut());
            return;
        }

        if (playerDamager != null && this.protectionManager.hasProtection(playerDamager)) {
            event.setCancelled(true);
            TitleUtil.sendTitle(playerDamager, this.pluginConfiguration.getTitleProtectionYouHaveUp(), this.pluginConfiguration.getTitleProtectionYouHaveDown(), this.pluginConfiguration.getTitleFadeIn(), this.pluginConfiguration.getTitleStay(), this.pluginConfiguration.getTitleFadeOut());
        }
    }

}
