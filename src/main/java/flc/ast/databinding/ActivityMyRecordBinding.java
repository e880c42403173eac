/*
 * Gives the history screen its five views as final public fields, set once by the constructor, so
 * callers use them directly instead of finding them by id.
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
 * Base binding holding the event container, back button, list, clear button and no-data text of the history screen.
 */
public abstract class ActivityMyRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivMyRecordBack;

    @NonNull
    public final StkRecycleView rvMyRecordList;

    @NonNull
    public final TextView tvMyRecordClear;

    @NonNull
    public final TextView tvMyRecordNoData;

    /**
     * Arguments must come in the declared order. tvMyRecordClear and tvMyRecordNoData are both
     * TextViews, so swapping them compiles but binds each field to the other's view.
     */
    public ActivityMyRecordBinding(DataBindingComponent dataBindingComponent, View view, StkEvent1Container container, ImageView ivMyRecordBack, StkRecycleView rvMyRecordList, TextView tvMyRecordClear, TextView tvMyRecordNoData) {
        // Zero observable local fields, so no change in data behind these views causes an
        // automatic rebind.
        super((Object) dataBindingComponent, view, 0);
        this.container = container;
        this.ivMyRecordBack = ivMyRecordBack;
        this.rvMyRecordList = rvMyRecordList;
        this.tvMyRecordClear = tvMyRecordClear;
        this.tvMyRecordNoData = tvMyRecordNoData;
    }
}
