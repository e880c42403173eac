/*
 * Holds the ten views of the icon page layout and stores no variables: the container, the
 * custom-icon image, four more buttons and four lists. Its whole state is one dirty bit.
 * invalidateAll sets the bit to 1 and requests a rebind, hasPendingBindings answers whether it is
 * set, and executeBindings clears it without updating any view.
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
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentIconBindingImpl extends FragmentIconBinding  {

    /**
     * Slots 1 to 10 follow layout order: container, ivIconCustom, then each more button followed
     * by its list. The constructor takes all four buttons before all four lists, a different order
     * from these slots.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.container, 1);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.ivIconCustom, 2);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rlIconMore1, 3);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvIconList1, 4);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rlIconMore2, 5);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvIconList2, 6);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rlIconMore3, 7);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvIconList3, 8);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rlIconMore4, 9);
        viewIdIndex.put(weizhi.qinbizhi.zhuomian.R.id.rvIconList4, 10);
    }

    /**
     * 0 when nothing is pending, 1 after invalidateAll; the methods here touch it only while
     * holding this object's lock.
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
        // Any id is reported as accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever marks this binding dirty.
        return false;
    }

    public FragmentIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, StkEvent1Container container, ImageView ivIconCustom, StkRelativeLayout rlIconMore1, StkRelativeLayout rlIconMore2, StkRelativeLayout rlIconMore3, StkRelativeLayout rlIconMore4, StkRecycleView rvIconList1, StkRecycleView rvIconList2, StkRecycleView rvIconList3, StkRecycleView rvIconList4) {
        super(bindingComponent, root, container, ivIconCustom, rlIconMore1, rlIconMore2, rlIconMore3, rlIconMore4, rvIconList1, rvIconList2, rvIconList3, rvIconList4);
    }
}
