// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {

    private final IChatBaseComponent text;
    private final byte type;

    public PacketPlayOutChat(final IChatBaseComponent text, final byte type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public String toString() {
        // A readable line for tests, which the game's packet does not give.
        return (this.type == 2 ? "actionbar: " : "chat: ") + this.text.getText();
    }

}
