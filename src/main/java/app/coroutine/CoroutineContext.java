/*
 * Keyed set of elements that can be folded, queried, reduced by key and combined with another
 * context.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);
    ContextElement get(Key key);
    CoroutineContext minusKey(Key key);
    CoroutineContext plus(CoroutineContext context);
}
