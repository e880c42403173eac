/*
 * Holds the lazily created, process-wide thread pool that MediaLoader submits load tasks to, with
 * a logger named after the class.
 */
package app.task;

import app.common.Logger;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorHolder {
    public static volatile ExecutorHolder instance;
    public ThreadPoolExecutor executor;
    public static final Logger LOGGER;

    static {
        String simpleName = ExecutorHolder.class.getSimpleName();
        LOGGER = new Logger(simpleName, 1);
    }
}
