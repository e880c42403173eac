/*
 * Abstract binding that keeps final references to four views of one layout: a crop view, a touch
 * image view, an image view and a text view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityCutImgBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImgView;

    @NonNull
    public final ImageViewTouch imageViewTouch;

    @NonNull
    public final ImageView ivCutImgBack;

    @NonNull
    public final TextView tvCutImgRight;

    /**
     * Views are assigned by position in crop, touch, image and text order; the 0 given to the
     * superclass declares no observable local fields.
     */
    public ActivityCutImgBinding(DataBindingComponent dataBindingComponent, View view, CropImageView cropImageView, ImageViewTouch imageViewTouch, ImageView imageView, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.cropImgView = cropImageView;
        this.imageViewTouch = imageViewTouch;
        this.ivCutImgBack = imageView;
        this.tvCutImgRight = textView;
    }
}
