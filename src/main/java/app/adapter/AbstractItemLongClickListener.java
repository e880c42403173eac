package app.adapter;

import N0.h;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for listeners that only override what they need; returning false leaves the long click
 * unconsumed.
 */
public abstract class AbstractItemLongClickListener implements ItemLongClickListener {
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        h.f(view, "view");
        h.f(holder, "holder");

        return false;
    }
}
