/*
 * Holds direct references to the views of one layout as final public fields, each set once by the
 * constructor, so screen code reaches them without looking them up by id. Being abstract, it is
 * only created through a subclass that passes the views in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base binding for the image details screen: back, download, collect and share buttons, the image, the title and the preview and apply actions.
 */
public abstract class ActivityHomeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHomeDetailsBack;

    @NonNull
    public final ImageView ivHomeDetailsDownload;

    @NonNull
    public final ImageView ivHomeDetailsColl;

    /**
     * Typed as the library's RoundImageView rather than a plain ImageView like the four buttons,
     * so code reading this field gets that class's own members.
     */
    @NonNull
    public final RoundImageView ivHomeDetailsImg;

    @NonNull
    public final ImageView ivHomeDetailsShare;

    @NonNull
    public final TextView tvHomeDetailsTitle;

    @NonNull
    public final TextView tvHomeDetailsPreview;

    @NonNull
    public final TextView tvHomeDetailsApply;

    /**
     * Arguments are matched to fields only by position. Swapping two of the same type, such as the
     * three TextViews, still compiles but wires the wrong view.
     */
    public ActivityHomeDetailsBinding(DataBindingComponent dataBindingComponent, View view, ImageView ivHomeDetailsBack, ImageView ivHomeDetailsDownload, ImageView ivHomeDetailsColl, RoundImageView ivHomeDetailsImg, ImageView ivHomeDetailsShare, TextView tvHomeDetailsTitle, TextView tvHomeDetailsPreview, TextView tvHomeDetailsApply) {
        // The final 0 tells ViewDataBinding that this binding tracks no observable local fields,
        // so no data change here triggers an automatic rebind.
        super((Object) dataBindingComponent, view, 0);
        this.ivHomeDetailsBack = ivHomeDetailsBack;
        this.ivHomeDetailsDownload = ivHomeDetailsDownload;
        this.ivHomeDetailsColl = ivHomeDetailsColl;
        this.ivHomeDetailsImg = ivHomeDetailsImg;
        this.ivHomeDetailsShare = ivHomeDetailsShare;
        this.tvHomeDetailsTitle = tvHomeDetailsTitle;
        this.tvHomeDetailsPreview = tvHomeDetailsPreview;
        this.tvHomeDetailsApply = tvHomeDetailsApply;
    }
}
