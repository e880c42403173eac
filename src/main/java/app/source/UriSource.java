package app.source;

import android.content.Context;
import android.net.Uri;

/**
 * One input of a loader: the content at uri, read through resolverContext's content resolver.
 */
public final class UriSource {
    public int state;
    public long timeoutMs;
    public long startTimeUs;
    public Context context;
    /**
     * LoadTask opens uri through this context's content resolver.
     */
    public Context resolverContext;
    public Uri uri;
}
