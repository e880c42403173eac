/*
 * Holds the ten views of the wallpaper page layout and stores no variables: the container, three
 * kind images, three more rows and three lists. A single dirty bit is its only state.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * resets it to 0 without changing any view.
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
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentWallpaperBindingImpl extends FragmentWallpaperBinding  {

    /**
     * Slots 1 to 10: container, the three kind images, then each more row followed by its list;
     * the container id alone comes from com.stark.downloader.R.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.container, 1);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.ivWallKind1, 2);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.ivWallKind2, 3);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.ivWallKind3, 4);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.llWallMore1, 5);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvWallList1, 6);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.llWallMore2, 7);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvWallList2, 8);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.llWallMore3, 9);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvWallList3, 10);
    }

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
        // The bit is set under the lock, and requestRebind is called after the lock is released,
        // so the rebind request runs without holding it.
        synchronized(this) {
            dirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never makes bindings pending.
        return false;
    }

    public FragmentWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivWallKind1, ImageView ivWallKind2, ImageView ivWallKind3, StkLinearLayout llWallMore1, StkLinearLayout llWallMore2, StkLinearLayout llWallMore3, StkRecycleView rvWallList1, StkRecycleView rvWallList2, StkRecycleView rvWallList3) {
        super(bindingComponent, root, container, ivWallKind1, ivWallKind2, ivWallKind3, llWallMore1, llWallMore2, llWallMore3, rvWallList1, rvWallList2, rvWallList3);
    }
}
