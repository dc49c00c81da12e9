// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {

    private final Entity damager;
    private final Entity entity;
    private boolean cancelled;

    /**
     * No damage cause or amount, unlike Bukkit's constructor.
     */
    public EntityDamageByEntityEvent(final Entity damager, final Entity damagee) {
        this.damager = damager;
        this.entity = damagee;
    }

    public Entity getDamager() {
        return this.damager;
    }

    public Entity getEntity() {
        return this.entity;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(final boolean cancel) {
        this.cancelled = cancel;
    }

}
