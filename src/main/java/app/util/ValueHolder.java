package app.util;

/**
 * A mutable box for one value, tagged with a kind.
 */
public final class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
