/*
 * Exposes the app picker's seven views as final public fields assigned once in the constructor.
 * Screen code uses them without id lookups, through a subclass, since this class is abstract.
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
 * Base binding for the app picker: event container, back button, the system and user app lists and the title and tab texts.
 */
public abstract class ActivitySelAppBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivSelAppBack;

    /**
     * rvSelAppList1 and rvSelAppList2 share one type. Only their position in the constructor keeps
     * them apart.
     */
    @NonNull
    public final StkRecycleView rvSelAppList1;

    @NonNull
    public final StkRecycleView rvSelAppList2;

    @NonNull
    public final TextView tvSelAppTitle;

    @NonNull
    public final TextView tvSelAppSystem;

    @NonNull
    public final TextView tvSelAppDownload;

    /**
     * Three TextViews arrive in a row (title, system, download). Their argument order alone ties
     * each one to its field.
     */
    public ActivitySelAppBinding(DataBindingComponent dataBindingComponent, View view, StkEvent1Container container, ImageView ivSelAppBack, StkRecycleView rvSelAppList1, StkRecycleView rvSelAppList2, TextView tvSelAppTitle, TextView tvSelAppSystem, TextView tvSelAppDownload) {
        // No observable local fields are registered, so nothing triggers a rebind.
        super((Object) dataBindingComponent, view, 0);
        this.container = container;
        this.ivSelAppBack = ivSelAppBack;
        this.rvSelAppList1 = rvSelAppList1;
        this.rvSelAppList2 = rvSelAppList2;
        this.tvSelAppTitle = tvSelAppTitle;
        this.tvSelAppSystem = tvSelAppSystem;
        this.tvSelAppDownload = tvSelAppDownload;
    }
}
