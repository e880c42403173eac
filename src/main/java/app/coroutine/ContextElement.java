/*
 * Context entry that can be found and replaced by its key.
 */
package app.coroutine;

public interface ContextElement extends CoroutineContext {
    Key getKey();
}
