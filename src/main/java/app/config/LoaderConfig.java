package app.config;

/**
 * Where a loader writes its result: the path of the mp4 it creates.
 */
public final class LoaderConfig {
    /**
     * LoadTask passes this path to MediaMuxer, which creates the output file there.
     */
    public final String dstPath;

    public LoaderConfig(String dstPath) {
        this.dstPath = dstPath;
    }
}
