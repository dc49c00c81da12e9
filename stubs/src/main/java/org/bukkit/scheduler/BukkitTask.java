// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.scheduler;

/**
 * Empty here, unlike Bukkit, whose BukkitTask declares cancel and getTaskId.
 */
public interface BukkitTask {

}
