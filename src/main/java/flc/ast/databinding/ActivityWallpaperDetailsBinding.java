/*
 * Gives the wallpaper details screen its twelve views as final public fields, each set exactly
 * once in the constructor, so screen code reaches them without id lookups. Being abstract, it is
 * created only through a subclass that passes the views in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the wallpaper details screen: the action buttons, the big image, the list and the header, count and action texts.
 */
public abstract class ActivityWallpaperDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivWallDetailsBack;

    @NonNull
    public final ImageView ivWallDetailsDownload;

    @NonNull
    public final ImageView ivWallDetailsColl;

    /**
     * The main image is a RoundImageView, unlike the four plain ImageView buttons around it.
     */
    @NonNull
    public final RoundImageView ivWallDetailsImg;

    @NonNull
    public final ImageView ivWallDetailsShare;

    /**
     * The only list on this screen, a stark StkRecycleView.
     */
    @NonNull
    public final StkRecycleView rvWallDetailsList;

    @NonNull
    public final TextView tvWallDetailsTitle;

    @NonNull
    public final TextView tvWallDetailsDate;

    @NonNull
    public final TextView tvWallDetailsLike;

    @NonNull
    public final TextView tvWallDetailsNum;

    @NonNull
    public final TextView tvWallDetailsPreview;

    @NonNull
    public final TextView tvWallDetailsApply;

    /**
     * Six TextViews arrive back to back (title, date, like, num, preview, apply), as do four plain
     * ImageViews. A mix-up in their order still compiles but sends each text to the wrong view.
     */
    public ActivityWallpaperDetailsBinding(DataBindingComponent dataBindingComponent, View view, ImageView ivWallDetailsBack, ImageView ivWallDetailsDownload, ImageView ivWallDetailsColl, RoundImageView ivWallDetailsImg, ImageView ivWallDetailsShare, StkRecycleView rvWallDetailsList, TextView tvWallDetailsTitle, TextView tvWallDetailsDate, TextView tvWallDetailsLike, TextView tvWallDetailsNum, TextView tvWallDetailsPreview, TextView tvWallDetailsApply) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked, so nothing here
        // causes an automatic rebind.
        super((Object) dataBindingComponent, view, 0);
        this.ivWallDetailsBack = ivWallDetailsBack;
        this.ivWallDetailsDownload = ivWallDetailsDownload;
        this.ivWallDetailsColl = ivWallDetailsColl;
        this.ivWallDetailsImg = ivWallDetailsImg;
        this.ivWallDetailsShare = ivWallDetailsShare;
        this.rvWallDetailsList = rvWallDetailsList;
        this.tvWallDetailsTitle = tvWallDetailsTitle;
        this.tvWallDetailsDate = tvWallDetailsDate;
        this.tvWallDetailsLike = tvWallDetailsLike;
        this.tvWallDetailsNum = tvWallDetailsNum;
        this.tvWallDetailsPreview = tvWallDetailsPreview;
        this.tvWallDetailsApply = tvWallDetailsApply;
    }
}
