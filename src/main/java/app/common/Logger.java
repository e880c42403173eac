package app.common;

/**
 * The loader's logger: a tag naming the class that logs and its log level.
 */
public final class Logger {
    public final String tag;
    /**
     * The level is stored as given, with no range check.
     */
    public final int level;

    public Logger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }
}
