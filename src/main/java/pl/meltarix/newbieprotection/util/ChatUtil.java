package pl.meltarix.newbieprotection.util;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public final class ChatUtil {

    private ChatUtil() {

    }

    /**
     * @param toColour string for colouring
     * @return coloured string
     */
    public static String colour(final String toColour) {
        // Turns '&' codes such as "&a" into the server's colour codes.
        return ChatColor.translateAlternateColorCodes('&', toColour);
    }

    /**
     * @param player  player
     * @param message message
     */
    public static void sendMessage(final Player player, final String message) {
        player.sendMessage(colour(message));
    }

}
