// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {

    private final String text;

    public ChatComponentText(final String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }

}
