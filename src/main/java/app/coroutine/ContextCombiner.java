/*
 * Two fold operations over context elements, selected by kind. JOIN_NAMES builds a comma-separated
 * string of elements. MERGE_CONTEXTS adds one element to an accumulated context, and plus() feeds
 * a whole context through it one element at a time.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ContextCombiner extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final ContextCombiner JOIN_NAMES = new ContextCombiner(2, 0);
    public static final ContextCombiner MERGE_CONTEXTS = new ContextCombiner(2, 1);

    public final int kind;

    public ContextCombiner(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        switch (kind) {
            case 0: {
                String current = (String) acc;
                ContextElement next = (ContextElement) element;
                Intrinsics.checkNotNullParameter(current, "acc");
                Intrinsics.checkNotNullParameter(next, "element");
                // Starting from an empty string, elements A and B give "A" and then "A, B"; the
                // empty check keeps a leading separator out.
                return current.length() == 0 ? next.toString() : current + ", " + next;
            }
            default: {
                CoroutineContext left = (CoroutineContext) acc;
                ContextElement right = (ContextElement) element;
                Intrinsics.checkNotNullParameter(left, "acc");
                Intrinsics.checkNotNullParameter(right, "element");
                // Any existing element with the same key is dropped first, so the newer element
                // replaces the older one instead of both being kept.
                CoroutineContext coroutineContext = left.minusKey(right.getKey());
                if (coroutineContext == EmptyContext.INSTANCE) {
                    return right;
                } else {
                    // The interceptor is always kept as the outermost element.
                    ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) coroutineContext.get(ContinuationInterceptorKey.INSTANCE);
                    if (continuationInterceptor == null) {
                        return new CombinedContext(coroutineContext, right);
                    } else {
                        CoroutineContext minusKey = coroutineContext.minusKey(ContinuationInterceptorKey.INSTANCE);
                        // If only the interceptor remains besides the new element, the result is
                        // (right, interceptor); otherwise the rest and right are combined first
                        // and the interceptor wraps them.
                        return minusKey == EmptyContext.INSTANCE ? new CombinedContext(right, continuationInterceptor) : new CombinedContext(new CombinedContext(minusKey, right), continuationInterceptor);
                    }
                }
            }
        }
    }
}
