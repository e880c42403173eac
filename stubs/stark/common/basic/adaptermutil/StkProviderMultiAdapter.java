// Stand-in for the maker's stark framework (not served): the provider-based multi adapter.
package stark.common.basic.adaptermutil;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Multi adapter whose items all use its one content provider; a StkSingleSpanProvider added to it
 * sets the height (in dp) of every item view.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int itemType;
    private int heightDp;

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (provider instanceof StkSingleSpanProvider) {
            heightDp = ((StkSingleSpanProvider<T>) provider).getHeightDp();
        } else {
            itemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return itemType;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = Math.round(heightDp * holder.itemView.getResources().getDisplayMetrics().density);
        holder.itemView.setLayoutParams(params);
    }
}
