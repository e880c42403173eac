package app.cache;

import app.common.Logger;
import app.util.ValueHolder;

/**
 * Cache of a loader, holding the chain it was built with.
 */
public final class MediaCache {
    public static final Logger LOGGER = new Logger(MediaCache.class.getSimpleName(), 1);

    /**
     * The chain is set once at construction and never replaced.
     */
    public final ValueHolder holder;

    public MediaCache(ValueHolder holder) {
        this.holder = holder;
    }
}
