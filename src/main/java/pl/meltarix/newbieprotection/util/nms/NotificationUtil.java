package pl.meltarix.newbieprotection.util.nms;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;

public final class NotificationUtil {

    private NotificationUtil() {

    }

    /**
     * @param title    title
     * @param subTitle subTitle
     * @param fadeIn   fadeIn
     * @param stay     stay
     * @param fadeOut  fadeOut
     * @return times, title and subtitle packets
     */
    public static Packet[] createTitleNotification(final String title, final String subTitle, final int fadeIn, final int stay, final int fadeOut) {
        // The times packet goes first so the title and subtitle after it use these fade-in, stay
        // and fade-out ticks.
        return new Packet[]{new PacketPlayOutTitle(fadeIn, stay, fadeOut),
                new PacketPlayOutTitle(EnumTitleAction.TITLE, new ChatComponentText(title)),
                new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, new ChatComponentText(subTitle))};
    }

    /**
     * @param message message
     * @return action bar packet
     */
    public static Packet createActionbarNotification(final String message) {
        // Type 2 puts the text in the action bar above the hotbar; type 0 would be chat.
        return new PacketPlayOutChat(new ChatComponentText(message), (byte) 2);
    }

}
