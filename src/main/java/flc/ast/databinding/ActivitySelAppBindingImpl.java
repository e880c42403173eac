/*
 * Concrete binding for the app selection layout with no variables or observed fields.
 * invalidateAll marks it dirty and requests a rebind, executeBindings clears the mark, and
 * hasPendingBindings reports true only in between. The two lists and three text views are handed
 * to the superclass exactly as received.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.downloader.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelAppBindingImpl extends ActivitySelAppBinding {
    /**
     * The static block fills it once with seven view ids mapped to 1 through 7; only the container
     * id comes from the downloader library's R, while the others come from the app's R.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * 0 means no rebind is pending; invalidateAll writes 1, and executeBindings writes 0 again.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.ivSelAppBack, 2);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelAppTitle, 3);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelAppSystem, 4);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelAppDownload, 5);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.rvSelAppList1, 6);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.rvSelAppList2, 7);
    }

    /**
     * The argument order here, with both lists before the three text views, must match the
     * superclass constructor, since the views are passed by position.
     */
    public ActivitySelAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivSelAppBack, StkRecycleView rvSelAppList1, StkRecycleView rvSelAppList2, TextView tvSelAppTitle, TextView tvSelAppSystem, TextView tvSelAppDownload){
        super(bindingComponent, root, container, ivSelAppBack, rvSelAppList1, rvSelAppList2, tvSelAppTitle, tvSelAppSystem, tvSelAppDownload);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the flag is already 1 when the
        // rebind runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so the result is false and no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
