/*
 * Exposes the icon picker's eight views as final public fields, each assigned once in the
 * constructor. The class is abstract and is only used through a subclass that supplies the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the icon picker: event container, back button, refresh layout, list and the four kind tabs.
 */
public abstract class ActivitySelIconBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivSelIconBack;

    /**
     * A SmartRefreshLayout, the pull-to-refresh and load-more layout from the scwang library. It
     * is the only view here that is not an ImageView, a TextView or a stark container.
     */
    @NonNull
    public final SmartRefreshLayout refreshMore;

    @NonNull
    public final StkRecycleView rvSelIconList;

    /**
     * The four kind tabs are numbered 1 to 4 and are all TextViews. Code that picks a tab by
     * number has to follow this numbering.
     */
    @NonNull
    public final TextView tvSelIconKind1;

    @NonNull
    public final TextView tvSelIconKind2;

    @NonNull
    public final TextView tvSelIconKind3;

    @NonNull
    public final TextView tvSelIconKind4;

    /**
     * The four kind TextViews are matched to their fields by position only, so reordering the
     * arguments silently swaps tabs.
     */
    public ActivitySelIconBinding(DataBindingComponent dataBindingComponent, View view, StkEvent1Container container, ImageView ivSelIconBack, SmartRefreshLayout refreshMore, StkRecycleView rvSelIconList, TextView tvSelIconKind1, TextView tvSelIconKind2, TextView tvSelIconKind3, TextView tvSelIconKind4) {
        // Zero observable local fields, so this binding never rebinds on its own.
        super((Object) dataBindingComponent, view, 0);
        this.container = container;
        this.ivSelIconBack = ivSelIconBack;
        this.refreshMore = refreshMore;
        this.rvSelIconList = rvSelIconList;
        this.tvSelIconKind1 = tvSelIconKind1;
        this.tvSelIconKind2 = tvSelIconKind2;
        this.tvSelIconKind3 = tvSelIconKind3;
        this.tvSelIconKind4 = tvSelIconKind4;
    }
}
