/*
 * Default long-click handler that rejects a null view or holder and then reports every long click
 * as not consumed by returning false.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemLongClickListener implements ItemLongClickListener {
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(holder, "holder");

        return false;
    }
}
