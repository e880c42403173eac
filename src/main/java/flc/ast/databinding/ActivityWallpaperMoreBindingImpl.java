/*
 * Holds the four views of an activity layout (container, two images and a list) and stores no
 * variables, so its only state is a dirty bit. invalidateAll sets the bit and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.downloader.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityWallpaperMoreBindingImpl extends ActivityWallpaperMoreBinding  {

    /**
     * Slot numbers 1 to 4 for the container, ivWallMoreBack, ivWallMoreImg and rvWallMoreList;
     * only the container id comes from com.stark.downloader.R.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.container, 1);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.ivWallMoreBack, 2);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.ivWallMoreImg, 3);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvWallMoreList, 4);
    }

    /**
     * 0 when clean and 1 from invalidateAll until executeBindings; the methods here read and write
     * it only under synchronized(this).
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityWallpaperMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivWallMoreBack, ImageView ivWallMoreImg, StkRecycleView rvWallMoreList) {
        super(bindingComponent, root, container, ivWallMoreBack, ivWallMoreImg, rvWallMoreList);
    }
}
