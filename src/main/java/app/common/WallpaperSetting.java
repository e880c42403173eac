package app.common;

/**
 * The loader's logger settings: a tag naming the class that logs and its log level.
 */
public final class WallpaperSetting {
    public final String tag;
    public final int level;

    public WallpaperSetting(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }
}
