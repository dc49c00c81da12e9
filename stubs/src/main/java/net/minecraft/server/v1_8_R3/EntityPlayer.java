// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public PlayerConnection playerConnection;

    public EntityPlayer(final String name) {
        this.playerConnection = new PlayerConnection(name);
    }

}
