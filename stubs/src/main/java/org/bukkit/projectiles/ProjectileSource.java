// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.projectiles;

/**
 * Empty here, unlike Bukkit, whose ProjectileSource declares launchProjectile.
 */
public interface ProjectileSource {

}
