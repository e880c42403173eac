/*
 * Concrete binding for the record list layout with no variables or observed fields. Its one piece
 * of state is the dirty flag, which invalidateAll sets before requesting a rebind, executeBindings
 * resets to 0, and hasPendingBindings checks. A call sequence of invalidateAll then
 * hasPendingBindings yields true; following that with executeBindings makes it false.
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

public class ActivityMyRecordBindingImpl extends ActivityMyRecordBinding {
    /**
     * Filled once on class load with five view ids mapped to 1 through 5; the container id comes
     * from the downloader library's R and the rest from the app's R.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Written only as 1 or 0, always inside a block synchronized on this binding.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.ivMyRecordBack, 2);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvMyRecordClear, 3);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.rvMyRecordList, 4);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvMyRecordNoData, 5);
    }
    
    /**
     * The five views are forwarded unchanged in container, back, list, clear and no-data order.
     */
    public ActivityMyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivMyRecordBack, StkRecycleView rvMyRecordList, TextView tvMyRecordClear, TextView tvMyRecordNoData) {
        super(bindingComponent, root, container, ivMyRecordBack, rvMyRecordList, tvMyRecordClear, tvMyRecordNoData);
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
        // Any id is accepted and the value dropped, so callers cannot push data into this binding.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never causes a rebind.
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag under the lock is all that executing does here.
            this.mDirtyFlags = 0L;
        }
    }
}
