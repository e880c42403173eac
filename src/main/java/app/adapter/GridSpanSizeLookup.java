package app.adapter;

import M0.q;

import N0.h;
import N0.i;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lxj.easyadapter.MultiItemTypeAdapter;

/**
 * Arity 3 matches the three arguments spanSize takes: layout manager, previous lookup and
 * position.
 */
public final class GridSpanSizeLookup extends i implements q {
    public final MultiItemTypeAdapter adapter;

    public GridSpanSizeLookup(MultiItemTypeAdapter adapter) {
        super(3);
        this.adapter = adapter;
    }

    // Header and footer rows take the full span; other rows keep the previous lookup's size.
    public final Integer spanSize(Object a, Object b, Object c) {
        GridLayoutManager layoutManager = (GridLayoutManager) a;
        GridLayoutManager.SpanSizeLookup oldLookup = (GridLayoutManager.SpanSizeLookup) b;
        int position = ((Number) c).intValue();
        h.f(layoutManager, "layoutManager");
        h.f(oldLookup, "oldLookup");
        MultiItemTypeAdapter adapter = this.adapter;
        // Header and footer views are looked up by view type, so a regular item type must not
        // collide with a header or footer key.
        int itemViewType = adapter.getItemViewType(position);
        if (MultiItemTypeAdapter.access$getMHeaderViews$p(adapter).get(itemViewType) != null) {
            return Integer.valueOf(layoutManager.getSpanCount());
        }
        // Falling back to the old lookup keeps any span sizes the grid already had for normal
        // items.
        return MultiItemTypeAdapter.access$getMFootViews$p(adapter).get(itemViewType) != null ? Integer.valueOf(layoutManager.getSpanCount()) : Integer.valueOf(oldLookup.getSpanSize(position));
    }
}
