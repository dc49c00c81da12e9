// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.entity;

import java.util.UUID;

public interface Entity {

    UUID getUniqueId();

}
