/*
 * Concrete binding for the wallpaper details layout, with no variables or observed fields,
 * spanning a back image, download, collect and share images, a rounded image, a list and six text
 * views. The dirty flag is its only state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Calling invalidateAll and then
 * hasPendingBindings gives true; after executeBindings it gives false.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;

import weizhi.qinbizhi.zhuomian.R;

public class ActivityWallpaperDetailsBindingImpl extends ActivityWallpaperDetailsBinding {
    
    /**
     * Static and shared by every instance; the static block fills it once with twelve view ids
     * from the app's R, mapped to 1 through 12.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Zero when idle and 1 after invalidateAll; no other value is written.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.ivWallDetailsBack, 1);
        sViewsWithIds.put(R.id.tvWallDetailsTitle, 2);
        sViewsWithIds.put(R.id.ivWallDetailsDownload, 3);
        sViewsWithIds.put(R.id.ivWallDetailsColl, 4);
        sViewsWithIds.put(R.id.ivWallDetailsShare, 5);
        sViewsWithIds.put(R.id.tvWallDetailsDate, 6);
        sViewsWithIds.put(R.id.tvWallDetailsLike, 7);
        sViewsWithIds.put(R.id.ivWallDetailsImg, 8);
        sViewsWithIds.put(R.id.tvWallDetailsNum, 9);
        sViewsWithIds.put(R.id.rvWallDetailsList, 10);
        sViewsWithIds.put(R.id.tvWallDetailsPreview, 11);
        sViewsWithIds.put(R.id.tvWallDetailsApply, 12);
    }
    
    /**
     * The twelve views are forwarded unchanged and by position, so this order, with the images
     * first, then the list, then the text views, must match the superclass constructor.
     */
    public ActivityWallpaperDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ImageView ivWallDetailsBack, ImageView ivWallDetailsDownload, ImageView ivWallDetailsColl, RoundImageView ivWallDetailsImg, ImageView ivWallDetailsShare, StkRecycleView rvWallDetailsList, TextView tvWallDetailsTitle, TextView tvWallDetailsDate, TextView tvWallDetailsLike, TextView tvWallDetailsNum, TextView tvWallDetailsPreview, TextView tvWallDetailsApply) {
        super(bindingComponent, root, ivWallDetailsBack, ivWallDetailsDownload, ivWallDetailsColl, ivWallDetailsImg, ivWallDetailsShare, rvWallDetailsList, tvWallDetailsTitle, tvWallDetailsDate, tvWallDetailsLike, tvWallDetailsNum, tvWallDetailsPreview, tvWallDetailsApply);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // The request is made after the flag is set and the lock is released, so a rebind that
        // runs at once already sees the pending state.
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
        // Returns true for any id and stores nothing, so setting a variable has no effect on the
        // views.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so the result is always false.
        return false;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of executing, since there are no binding expressions.
            this.mDirtyFlags = 0L;
        }
    }
}
