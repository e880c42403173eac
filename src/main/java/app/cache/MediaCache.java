package app.cache;

import app.common.WallpaperSetting;
import app.util.ValueHolder;

/**
 * Cache of a loader, holding the chain it was built with.
 */
public final class MediaCache {
    public static final WallpaperSetting SETTING = new WallpaperSetting(MediaCache.class.getSimpleName(), 1);

    public final ValueHolder holder;

    public MediaCache(ValueHolder holder) {
        this.holder = holder;
    }
}
