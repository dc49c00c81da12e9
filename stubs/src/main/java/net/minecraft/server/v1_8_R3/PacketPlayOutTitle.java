// Stand-in for the Bukkit 1.8.8 server.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {

    private EnumTitleAction action = EnumTitleAction.TIMES;
    private IChatBaseComponent text;
    private int fadeIn;
    private int stay;
    private int fadeOut;

    public PacketPlayOutTitle(final EnumTitleAction action, final IChatBaseComponent text) {
        this.action = action;
        this.text = text;
    }

    public PacketPlayOutTitle(final int fadeIn, final int stay, final int fadeOut) {
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    public String toString() {
        return this.action == EnumTitleAction.TIMES ? "times " + this.fadeIn + "/" + this.stay + "/" + this.fadeOut
                : this.action.name().toLowerCase() + ": " + this.text.getText();
    }

    public enum EnumTitleAction {
        /**
         * Only three actions here; the game's enum also has CLEAR and RESET.
         */
        TITLE, SUBTITLE, TIMES
    }

}
