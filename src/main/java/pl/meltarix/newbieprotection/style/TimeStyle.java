package pl.meltarix.newbieprotection.style;

public enum TimeStyle {

    SECOND(1000L);

    private final long millis;

    TimeStyle(final long millis) {
        this.millis = millis;
    }

    /**
     * @param time time in this unit
     * @return time in milliseconds
     */
    public long getTime(final long time) {
        // SECOND.getTime(3605) gives 3605000.
        return time * this.millis;
    }

}
