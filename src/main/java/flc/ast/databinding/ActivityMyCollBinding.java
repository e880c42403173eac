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
 * Base binding holding the event container, back button, list and no-data text of the collection
 * screen.
 */
public abstract class ActivityMyCollBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivMyCollBack;

    @NonNull
    public final StkRecycleView rvMyCollList;

    @NonNull
    public final TextView tvMyCollNoData;

    /**
     * Views are assigned by position: container, back image, recycler view, then no-data text.
     */
    public ActivityMyCollBinding(DataBindingComponent dataBindingComponent, View view, 
        StkEvent1Container stkEvent1Container, ImageView imageView, StkRecycleView stkRecycleView, 
        TextView textView) {
        // The field count of 0 means no observable fields are tracked.
        super((Object) dataBindingComponent, view, 0);
        this.container = stkEvent1Container;
        this.ivMyCollBack = imageView;
        this.rvMyCollList = stkRecycleView;
        this.tvMyCollNoData = textView;
    }
}
