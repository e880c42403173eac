/*
 * Concrete binding for the image selection layout with no variables or observed fields.
 * invalidateAll sets the dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings returns whether it is set. For example, invalidateAll followed by
 * executeBindings leaves hasPendingBindings false.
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

public class ActivitySelImgBindingImpl extends ActivitySelImgBinding {
    /**
     * The static block fills it once on class load with five view ids mapped to 1 through 5; the
     * container id comes from the downloader library's R and the others from the app's R.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Holds 1 from invalidateAll until executeBindings writes 0; access is synchronized on the
     * instance.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.ivSelImgBack, 2);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.tvSelImgNext, 3);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.rvSelImgList, 4);
        sViewsWithIds.put(weizhi.qinbizhi.zhuomian.R.id.ivSelImgNoData, 5);
    }
    
    /**
     * The no-data image comes right after the back image in this order and is forwarded as
     * received to the superclass.
     */
    public ActivitySelImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivSelImgBack, ImageView ivSelImgNoData, StkRecycleView rvSelImgList, TextView tvSelImgNext) {
        super(bindingComponent, root, container, ivSelImgBack, ivSelImgNoData, rvSelImgList, tvSelImgNext);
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
        // Every id is accepted and the value is ignored, so no data can be bound.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change causes a rebind.
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
