/*
 * Exposes the album picker's five views as final public fields set once by the constructor, so
 * callers skip id lookups. It is used through a subclass, as the class is abstract.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the album picker: event container, back button, empty-state image, image list and next button.
 */
public abstract class ActivitySelImgBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivSelImgBack;

    /**
     * An ImageView separate from the list, so the screen can show it in place of the list when
     * there are no images.
     */
    @NonNull
    public final ImageView ivSelImgNoData;

    @NonNull
    public final StkRecycleView rvSelImgList;

    @NonNull
    public final TextView tvSelImgNext;

    /**
     * The two ImageViews, back then no-data, must keep this order, or each field gets the other's
     * view.
     */
    public ActivitySelImgBinding(DataBindingComponent dataBindingComponent, View view, StkEvent1Container container, ImageView ivSelImgBack, ImageView ivSelImgNoData, StkRecycleView rvSelImgList, TextView tvSelImgNext) {
        // No observable local fields are tracked.
        super((Object) dataBindingComponent, view, 0);
        this.container = container;
        this.ivSelImgBack = ivSelImgBack;
        this.ivSelImgNoData = ivSelImgNoData;
        this.rvSelImgList = rvSelImgList;
        this.tvSelImgNext = tvSelImgNext;
    }
}
