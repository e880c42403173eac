/*
 * Concrete binding for the cut-image layout with no variables or observed fields, so all it tracks
 * is whether a rebind is pending. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the mark, and hasPendingBindings reports the mark in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import weizhi.qinbizhi.zhuomian.R;

public class ActivityCutImgBindingImpl extends ActivityCutImgBinding {
    /**
     * Filled once by the static block when the class loads, mapping each of the four layout view
     * ids to a value from 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Zero means nothing is pending and 1 is the only other value written; every read and write
     * happens under the instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivCutImgBack, 1);
        sViewsWithIds.put(R.id.tvCutImgRight, 2);
        sViewsWithIds.put(R.id.imageViewTouch, 3);
        sViewsWithIds.put(R.id.cropImgView, 4);
    }

    public ActivityCutImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, CropImageView cropImgView, ImageViewTouch imageViewTouch, ImageView ivCutImgBack, TextView tvCutImgRight) {
        super(bindingComponent, root, cropImgView, imageViewTouch, ivCutImgBack, tvCutImgRight);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        // Returns true for any id and ignores the value, so setting a variable never marks the
        // binding dirty.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
