// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

    private final String name;
    private final UUID uniqueId;
    private final boolean playedBefore;
    private final EntityPlayer handle;

    /**
     * Built from a name alone, unlike CraftBukkit's player, which wraps a server and an
     * EntityPlayer; the id follows the offline-mode name rule.
     */
    public CraftPlayer(final String name, final boolean playedBefore) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.playedBefore = playedBefore;
        this.handle = new EntityPlayer(name);
    }

    public EntityPlayer getHandle() {
        return this.handle;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public UUID getUniqueId() {
        return this.uniqueId;
    }

    @Override
    public boolean hasPlayedBefore() {
        return this.playedBefore;
    }

    @Override
    public void sendMessage(final String message) {
        this.handle.playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(message), (byte) 0));
    }

    @Override
    public void setScoreboard(final Scoreboard scoreboard) {
        // one scoreboard here: every player sees the main one
    }

}
