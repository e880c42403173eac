package app.coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A context made of a left context and one element added after it; lookups check the element
 * first, fold visits the left side first.
 */
public final class CombinedContext implements CoroutineContext {
    private final CoroutineContext left;
    private final ContextElement element;

    public CombinedContext(CoroutineContext left, ContextElement element) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");
        this.left = left;
        this.element = element;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // The left side is folded first, so elements are visited oldest first.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public ContextElement get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The newest element wins; the left side is searched only when this element lacks the key.
        ContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (element.get(key) != null) {
            // A context holds one element per key, so removing this element leaves exactly the
            // left side.
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // An unchanged left side means the key was not here, so the same context is returned.
        if (newLeft == left) {
            return this;
        }
        // If the left side becomes empty, the lone element stands on its own instead of being
        // combined with the empty context.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextCombiner.MERGE_CONTEXTS);
    }

    @Override
    public String toString() {
        return "[" + fold("", ContextCombiner.JOIN_NAMES) + "]";
    }
}
