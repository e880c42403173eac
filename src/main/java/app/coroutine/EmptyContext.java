package app.coroutine;

import M0.p;

import N0.h;

import java.io.Serializable;

/**
 * The identity context: plus returns its argument, minusKey returns itself and fold returns the
 * initial value untouched.
 */
public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Object fold(Object initial, p operation) {
        return initial;
    }

    @Override
    public final ContextElement get(Key key) {
        h.f(key, "key");
        return null;
    }

    /**
     * Fixed hash of 0, consistent because only the single instance is used.
     */
    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        h.f(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        h.f(context, "context");
        return context;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
