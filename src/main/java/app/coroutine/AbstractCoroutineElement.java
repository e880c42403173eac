package app.coroutine;

import M0.p;

import N0.h;

/**
 * A context holding exactly one element: get matches only its own key, and fold applies the
 * operation once.
 */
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
    public Object fold(Object initial, p operation) {
        h.f(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(Key key) {
        h.f(key, "key");
        // Keys are compared with equals, so two distinct key instances that are equal count as the
        // same key.
        if (h.a(getKey(), key)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return B0.a_2.z(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        h.f(context, "context");
        return B0.a_2.A(this, context);
    }
}
