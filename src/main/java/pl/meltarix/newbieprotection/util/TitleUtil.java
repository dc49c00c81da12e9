package pl.meltarix.newbieprotection.util;

import org.bukkit.entity.Player;

import pl.meltarix.newbieprotection.util.nms.NotificationUtil;
import pl.meltarix.newbieprotection.util.nms.PacketSender;

/**
 * Every text sent here is coloured before it is sent.
 */
public final class TitleUtil {

    private TitleUtil() {

    }

    /**
     * @param player   player
     * @param title    title
     * @param subTitle subTitle
     * @param fadeIn   fadeIn
     * @param stay     stay
     * @param fadeOut  fadeOut
     */
    public static void sendTitle(final Player player, final String title, final String subTitle, final int fadeIn, final int stay, final int fadeOut) {
        // Title and subtitle are both coloured, and the fade and stay values are passed on
        // unchanged.
        PacketSender.sendPacket(player, NotificationUtil.createTitleNotification(ChatUtil.colour(title), ChatUtil.colour(subTitle), fadeIn, stay, fadeOut));
    }

    /**
     * @param player  player
     * @param message message
     */
    public static void sendActionBar(final Player player, final String message) {
        // ProtectionTask sends an empty message to clear the action bar.
        PacketSender.sendPacket(player, NotificationUtil.createActionbarNotification(ChatUtil.colour(message)));
    }

}
