package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the more-wallpapers screen: container, back button, header image and list.
 */
public abstract class ActivityWallpaperMoreBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivWallMoreBack;

    @NonNull
    public final ImageView ivWallMoreImg;

    @NonNull
    public final StkRecycleView rvWallMoreList;

    /**
     * The two image views are assigned by position: the first is the back button and the second
     * the header image.
     */
    public ActivityWallpaperMoreBinding(DataBindingComponent dataBindingComponent, View view, 
        StkEvent1Container stkEvent1Container, ImageView imageView, ImageView imageView1,
        StkRecycleView stkRecycleView) {
        // The field count of 0 means nothing is observed.
        super((Object) dataBindingComponent, view, 0);
        this.container = stkEvent1Container;
        this.ivWallMoreBack = imageView;
        this.ivWallMoreImg = imageView1;
        this.rvWallMoreList = stkRecycleView;
    }
}
