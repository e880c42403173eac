/*
 * Creates threads in one of two modes. The no-argument form numbers threads from a counter the
 * caller must place in base first; the String form reuses one fixed name and marks each thread
 * non-daemon.
 */
package app.task;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    // Kind 0 holds a thread counter, kind 1 a fixed thread name.
    public Serializable base;

    public NamedThreadFactory(String base) {
        this.kind = 1;
        this.base = base;
    }

    public NamedThreadFactory() {
        this.kind = 0;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0: {
                // getAndIncrement keeps numbers unique across concurrent calls, so no two threads
                // share a suffix.
                String name = "f Thread #" + ((AtomicInteger) base).getAndIncrement();
                return new Thread(r, name);
            }
            default: {
                String name = (String) base;
                Thread t = new Thread(r, name);
                t.setDaemon(false);
                return t;
            }
        }
    }
}
