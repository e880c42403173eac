// Stand-in for the maker's "more" module com.stark.more (not served): the list adapter of
// MoreInfoActivity.
package com.stark.more;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.entity.MoreItem;

/**
 * Shows each item's title in one text row.
 */
public class MoreItemAdapter extends BaseQuickAdapter<MoreItem, BaseViewHolder> {

    public MoreItemAdapter() {
        super(android.R.layout.simple_list_item_1, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MoreItem item) {
        holder.setText(android.R.id.text1, item.getTitle());
    }
}
