// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit;

public enum ChatColor {
    /**
     * No color constants, unlike Bukkit's ChatColor.
     */
    ;

    public static String translateAlternateColorCodes(final char altColorChar, final String textToTranslate) {
        final char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
                chars[i] = '\u00A7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

}
