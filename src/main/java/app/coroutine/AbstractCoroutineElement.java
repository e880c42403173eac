/*
 * Base for a single keyed element that acts as its own one-entry context. Lookup, key removal and
 * folding all test against that one key, and combining folds the other context's elements onto
 * this one.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineElement implements ContextElement {
    private final Key key;

    public AbstractCoroutineElement(Key key) {
        this.key = key;
    }

    @Override
    public Key getKey() {
        return this.key;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Intrinsics.areEqual(getKey(), key)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing its own key leaves nothing, so the result is the empty context; any other key
        // leaves this element unchanged.
        return get(key) != null ? EmptyContext.INSTANCE : this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each incoming element is merged through MERGE_CONTEXTS, so an incoming element with the
        // same key replaces this one.
        return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextCombiner.MERGE_CONTEXTS);
    }
}
