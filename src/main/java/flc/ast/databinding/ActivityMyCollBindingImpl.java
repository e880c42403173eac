/*
 * Concrete binding for the collection list layout with no variables or observed fields.
 * invalidateAll sets the dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings returns true only while it is set.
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

public class ActivityMyCollBindingImpl extends ActivityMyCollBinding {
    /**
     * The static block fills it once with four view ids mapped to 1 through 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings; it is guarded by the instance
     * lock.
     */
    public long mDirtyFlags;
    
    static {
        // This id comes from the downloader library's R, while the other three come from the app's
        // own R, so changing the R import changes which id is stored here.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.ivMyCollBack, 2);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.rvMyCollList, 3);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvMyCollNoData, 4);
    }
    
    public ActivityMyCollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivMyCollBack, StkRecycleView rvMyCollList, TextView tvMyCollNoData) {
        super(bindingComponent, root, container, ivMyCollBack, rvMyCollList, tvMyCollNoData);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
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
        // Returns true whatever the id is, ignoring the value, so no variable ever reaches the
        // views.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work done, because the layout has no expressions to
            // evaluate.
            this.mDirtyFlags = 0L;
        }
    }
}
