/*
 * Single key under which a continuation interceptor is stored and found.
 */
package app.coroutine;

public final class ContinuationInterceptorKey implements Key {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
