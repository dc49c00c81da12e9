package pl.meltarix.newbieprotection.util;

public final class DataUtil {

    private DataUtil() {

    }

    /**
     * @param time end time in milliseconds
     * @return time left until then, such as 1h 0m 5s
     */
    public static String durationToString(final long time) {
        // End times already past give 0s; partial seconds are dropped, so 5.9 s left shows 5s.
        final long seconds = Math.max(0L, time - System.currentTimeMillis()) / 1000L;
        final StringBuilder builder = new StringBuilder();
        if (seconds >= 3600L) builder.append(seconds / 3600L).append("h ");
        // Minutes appear only from 60 s on: 3605 s gives 1h 0m 5s.
        if (seconds >= 60L) builder.append(seconds / 60L % 60L).append("m ");
        return builder.append(seconds % 60L).append('s').toString();
    }

}
