package app.adapter;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.q;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import stark.common.basic.base.BaseTabFragmentHomeActivity;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Routes one click to one of five targets picked by kind; first and second must hold the types
 * that kind casts them to, or onClick throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public ClickDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MultiItemTypeAdapter.b((MultiItemTypeAdapter) this.first, (ViewHolder) this.second, view);
                return;
            case 1:
                BaseBinderAdapter.f((BaseViewHolder) this.first, (BaseBinderAdapter) this.second, view);
                return;
            case 2:
                BaseProviderMultiAdapter.e((BaseViewHolder) this.first, (BaseProviderMultiAdapter) this.second, view);
                return;
            case 3:
                BaseTabFragmentHomeActivity.g((BaseTabFragmentHomeActivity) this.first, (BaseTabFragmentHomeActivity.FragmentViewBinder) this.second, view);
                return;
            // Any kind other than 0 to 3 falls through here, so an unexpected kind is treated as a
            // permission click rather than rejected.
            default:
                StkPermissionHelper.b((Activity) this.first, (q) this.second, view);
        }
    }
}
