package app.coroutine;

import M0.p;

/**
 * Immutable map of elements by key; minusKey and plus return new contexts.
 */
public interface CoroutineContext {
    Object fold(Object initial, p operation);
    ContextElement get(Key key);
    CoroutineContext minusKey(Key key);
    CoroutineContext plus(CoroutineContext context);
}
