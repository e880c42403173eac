/*
 * Concrete binding for the home details layout that holds no variables and observes no fields. Its
 * only state is the dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. For example, after invalidateAll,
 * hasPendingBindings returns true; once executeBindings has run, it returns false until the next
 * invalidateAll.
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

import weizhi.qinbizhi.zhuomian.R;

public class ActivityHomeDetailsBindingImpl extends ActivityHomeDetailsBinding{
    
    /**
     * Static and shared by all instances; the static block fills it once with the eight view ids
     * mapped to 1 through 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Non-zero while a rebind is pending; only 1 and 0 are ever written.
     */
    public long mDirtyFlags;
    
    static {
        sViewsWithIds.put(R.id.ivHomeDetailsBack, 1);
        sViewsWithIds.put(R.id.tvHomeDetailsTitle, 2);
        sViewsWithIds.put(R.id.ivHomeDetailsDownload, 3);
        sViewsWithIds.put(R.id.ivHomeDetailsColl, 4);
        sViewsWithIds.put(R.id.ivHomeDetailsShare, 5);
        sViewsWithIds.put(R.id.ivHomeDetailsImg, 6);
        sViewsWithIds.put(R.id.tvHomeDetailsPreview, 7);
        sViewsWithIds.put(R.id.tvHomeDetailsApply, 8);
    }
    
    /**
     * Forwards the eight views unchanged and in the same order, so the superclass must expect that
     * parameter order.
     */
    public ActivityHomeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ImageView ivHomeDetailsBack, ImageView ivHomeDetailsDownload, ImageView ivHomeDetailsColl, RoundImageView ivHomeDetailsImg, ImageView ivHomeDetailsShare, TextView tvHomeDetailsTitle, TextView tvHomeDetailsPreview, TextView tvHomeDetailsApply) {
        super(bindingComponent, root, ivHomeDetailsBack, ivHomeDetailsDownload, ivHomeDetailsColl, ivHomeDetailsImg, ivHomeDetailsShare, tvHomeDetailsTitle, tvHomeDetailsPreview, tvHomeDetailsApply);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the pending state is already visible
        // when executeBindings runs.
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
        // Accepts every variable id and stores nothing.
        return true;
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no fields are observed, so a field change never triggers a
        // rebind.
        return false;
    }
    
    @Override
    public final void executeBindings() {
        // Nothing is bound from variables, so executing only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
