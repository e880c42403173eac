/*
 * Builds and launches background media loads. Callers register Uri sources and set a listener, and
 * start() fills in any missing handler, cache and data handler. It then copies the settings into a
 * fresh loader and submits that loader to the shared pool. Events reach the listener through a
 * kind 0 MediaCallback that posts them to the chosen Handler. Each start() works from its own copy
 * of the source list, so sources added later do not affect loads already submitted.
 */
package app.task;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.cache.MediaCache;
import app.chain.ChainNode;
import app.config.LoaderConfig;
import app.handler.DataHandler;
import app.source.UriSource;
import app.util.ValueHolder;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class MediaLoader {
    public LoaderConfig config;
    public Handler handler;
    /**
     * Raw list of UriSource entries; start() throws if it is empty.
     */
    public ArrayList sources;
    public MediaCallback listener;
    public MediaCache cache;
    public DataHandler dataHandler;

    public MediaLoader(String key) {
        this.sources = new ArrayList();
        this.config = new LoaderConfig(key);
    }

    public void addSource(Context context, Uri uri) {
        UriSource source = new UriSource();
        // Each source starts in state 0 with a timeout of 10 and a start time of Long.MIN_VALUE,
        // keeping only the application context so no activity is held.
        source.state = 0;
        source.timeoutMs = 10L;
        source.startTimeUs = Long.MIN_VALUE;
        source.context = context.getApplicationContext();
        source.resolverContext = context.getApplicationContext();
        source.uri = uri;
        this.sources.add(source);
    }

    public void start() {
        // Lazily create the shared worker pool.
        if (ExecutorHolder.instance == null) {
            // Double-checked locking on the volatile field ensures only one pool is created even
            // when several threads call start() at once.
            synchronized (ExecutorHolder.class) {
                if (ExecutorHolder.instance == null) {
                    ExecutorHolder holder = new ExecutorHolder();
                    // Core and maximum sizes match, so the pool is fixed at core count plus one,
                    // for example 9 threads on 8 cores; the unbounded queue holds any extra tasks.
                    int poolSize = Runtime.getRuntime().availableProcessors() + 1;
                    NamedThreadFactory threadFactory = new NamedThreadFactory();
                    // Kind 0 thread factories need their counter set before use; starting at 1
                    // names threads #1, #2 and so on.
                    threadFactory.base = new AtomicInteger(1);
                    holder.executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
                    ExecutorHolder.instance = holder;
                }
            }
        }
        // These checks run after the pool exists, so a start() that throws still leaves the pool
        // created.
        if (this.listener == null) {
            throw new IllegalStateException("listener can't be null");
        }
        ArrayList sourceList = this.sources;
        if (sourceList.isEmpty()) {
            throw new IllegalStateException("we need at least one data source");
        }
        if (this.handler == null) {
            Looper looper = Looper.myLooper();
            // The calling thread's Looper is preferred so callbacks return to the caller's thread;
            // threads without one fall back to the main thread.
            Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
            this.handler = new Handler(handlerLooper);
        }
        if (this.cache == null) {
            ChainNode first = new ChainNode(0);
            ChainNode chain = new ChainNode(1);
            chain.children.add(first);
            ValueHolder holder = new ValueHolder(4);
            holder.value = chain;
            this.cache = new MediaCache(holder);
        }
        if (this.dataHandler == null) {
            this.dataHandler = new DataHandler();
        }
        // The submitted loader gets its own copy of the source list but shares config, handler,
        // cache and data handler with this one.
        MediaLoader loader = new MediaLoader();
        loader.listener = this.listener;
        loader.sources = new ArrayList(sourceList);
        loader.config = this.config;
        loader.handler = this.handler;
        loader.cache = this.cache;
        loader.dataHandler = this.dataHandler;
        // Wraps the listener so its callbacks are posted to the loader's handler.
        MediaCallback callback = new MediaCallback(0);
        callback.target = loader.handler;
        callback.payload = loader.listener;
        ExecutorHolder.instance.executor.submit(new LoadTask(callback, loader));
    }

    public MediaLoader() {}
}
