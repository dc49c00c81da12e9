/*
 * Writes NMS packets straight to a player's network connection, one after another in the order
 * given, by reaching the server-side handle through CraftPlayer.
 */
package pl.meltarix.newbieprotection.util.nms;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public final class PacketSender {

    private PacketSender() {

    }

    /**
     * @param player  player
     * @param packets packets
     */
    public static void sendPacket(final Player player, final Packet... packets) {
        // The cast needs a CraftBukkit player; any other Player implementation fails with a
        // ClassCastException here.
        final PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        for (final Packet packet : packets) {
            connection.sendPacket(packet);
        }
    }

}
