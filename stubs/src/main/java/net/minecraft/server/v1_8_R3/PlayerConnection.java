// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {

    /** What the player received, for tests. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final String name;

    public PlayerConnection(final String name) {
        this.name = name;
    }

    /**
     * Only records and prints the packet, unlike the server, which sends it to the client.
     */
    public void sendPacket(final Packet packet) {
        this.received.add(packet.toString());
        System.out.println(this.name + " " + packet);
    }

}
