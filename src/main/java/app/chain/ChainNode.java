package app.chain;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a processing chain with the nodes that follow it in children.
 */
public final class ChainNode {
    public final int kind;
    /**
     * The list starts empty; the nodes that follow this one are added by callers.
     */
    public final List children = new ArrayList();

    public ChainNode(int kind) {
        this.kind = kind;
    }
}
