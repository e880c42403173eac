/*
 * Concrete binding for the icon selection layout with no variables or observed fields, covering a
 * container, a back image, a refresh layout, a list and four text views. Its only behaviour is the
 * dirty flag cycle: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tells whether it is still set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stark.downloader.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelIconBindingImpl extends ActivitySelIconBinding {
    /**
     * Filled by the static block on class load with eight view ids mapped to 1 through 8; the
     * container id is taken from the downloader library's R, and the refresh layout, list and the
     * rest from the app's R.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Only ever 1 or 0, and it is read and written only while holding this binding's lock.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.ivSelIconBack, 2);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelIconKind1, 3);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelIconKind2, 4);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelIconKind3, 5);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelIconKind4, 6);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.refreshMore, 7);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.rvSelIconList, 8);
    }
    
    /**
     * The refresh layout and list come before the four text views; the superclass receives them in
     * this same order.
     */
    public ActivitySelIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivSelIconBack, SmartRefreshLayout refreshMore, StkRecycleView rvSelIconList, TextView tvSelIconKind1, TextView tvSelIconKind2, TextView tvSelIconKind3, TextView tvSelIconKind4) {
        super(bindingComponent, root, container, ivSelIconBack, refreshMore, rvSelIconList, tvSelIconKind1, tvSelIconKind2, tvSelIconKind3, tvSelIconKind4);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // Setting the flag first means hasPendingBindings already returns true before the
        // requested rebind executes.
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
        // Any variable id is accepted and the value is discarded.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because none is observed.
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, executing only resets the flag to 0.
            this.mDirtyFlags = 0L;
        }
    }
}
