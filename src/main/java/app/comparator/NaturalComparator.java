/*
 * Orders Comparable values ascending or descending, chosen by an integer order. The shared NATURAL
 * and REVERSED instances point at each other through reversed(), so reversing twice returns the
 * starting instance.
 */
package app.comparator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class NaturalComparator implements Comparator {
    public static final NaturalComparator NATURAL = new NaturalComparator(0);
    public static final NaturalComparator REVERSED = new NaturalComparator(1);

    /**
     * 0 sorts ascending; any other value falls into the default branch and sorts descending.
     */
    public final int order;

    public NaturalComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (order) {
            case 0: {
                Comparable comparable = (Comparable) a;
                Comparable comparable2 = (Comparable) b;
                Intrinsics.checkNotNullParameter(comparable, "a");
                Intrinsics.checkNotNullParameter(comparable2, "b");
                return comparable.compareTo(comparable2);
            }
            default: {
                Comparable comparable = (Comparable) a;
                Comparable comparable2 = (Comparable) b;
                Intrinsics.checkNotNullParameter(comparable, "a");
                Intrinsics.checkNotNullParameter(comparable2, "b");
                // Swapping the operands flips the sign: comparing 1 with 2 calls 2.compareTo(1),
                // which is positive, so 2 sorts first.
                return comparable2.compareTo(comparable);
            }
        }
    }

    @Override
    public final Comparator reversed() {
        switch (order) {
            case 0:
                return REVERSED;
            default:
                // Any non-zero order reverses to NATURAL, including an instance other than
                // REVERSED.
                return NATURAL;
        }
    }
}
