package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when an item of a list is long-clicked; returns true when it consumed the click.
 */
public interface ItemLongClickListener {
    /**
     * view is the long-clicked view; holder and position identify its item in the list.
     */
    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
}
