/*
 * Lists the two places a name tag can go and turns a configured string into one of them.
 */
package pl.meltarix.newbieprotection.style;

import java.util.Arrays;

public enum NameTagStyle {

    PREFIX("PREFIX"), SUFFIX("SUFFIX");

    private final String name;

    NameTagStyle(final String name) {
        this.name = name;
    }

    public static NameTagStyle get(final String name) {
        // Matching ignores case, and any unmatched or null string falls back to PREFIX. For
        // example, "suffix" gives SUFFIX and "left" gives PREFIX.
        return Arrays.stream(NameTagStyle.values()).filter(nameTagStyle -> nameTagStyle.getName().equalsIgnoreCase(name)).findFirst().orElse(PREFIX);
    }

    public String getName() {
        return name;
    }

}
