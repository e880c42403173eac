// Stand-in for the maker's image editor module com.stark.imgedit (not served): an image view that
// shows its bitmap fitted to the view through an image matrix.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import zoom.ImageDisplayType;

/**
 * Shows the bitmap centred and scaled to fit the view, keeping its aspect ratio
 * (FIT_TO_SCREEN). The matrix is recomputed on layout and when the bitmap or display type
 * changes. This stand-in has no zoom gestures, so setScaleEnabled only records the wish.
 */
public class ImageViewTouch extends AppCompatImageView {

    // Maps bitmap pixels to view coordinates.
    private final Matrix mDisplayMatrix = new Matrix();
    private Bitmap mBitmap;
    private ImageDisplayType mDisplayType = ImageDisplayType.FIT_TO_SCREEN;
    private boolean mScaleEnabled = true;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
        updateMatrix();
    }

    public void setDisplayType(ImageDisplayType type) {
        mDisplayType = type;
        updateMatrix();
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /**
     * A copy of the matrix that maps bitmap pixels to view coordinates.
     */
    public Matrix getImageViewMatrix() {
        return new Matrix(mDisplayMatrix);
    }

    /**
     * The shown bitmap's rectangle in view coordinates (empty when there is no bitmap).
     */
    public RectF getBitmapRect() {
        RectF rect = mBitmap == null ? new RectF() : new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mDisplayMatrix.mapRect(rect);
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }

    private void updateMatrix() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        mDisplayMatrix.reset();
        if (mBitmap == null || drawable == null || width <= 0 || height <= 0) return;
        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        if (mDisplayType == ImageDisplayType.FIT_TO_SCREEN) {
            float scale = Math.min(width / (float) bitmapWidth, height / (float) bitmapHeight);
            mDisplayMatrix.setScale(scale, scale);
            mDisplayMatrix.postTranslate((width - bitmapWidth * scale) / 2f, (height - bitmapHeight * scale) / 2f);
        }
        // The drawable may be density-scaled, so drawing goes drawable -> bitmap -> content area;
        // ImageView adds the padding itself.
        Matrix drawMatrix = new Matrix();
        drawMatrix.setScale(bitmapWidth / (float) drawable.getIntrinsicWidth(),
                bitmapHeight / (float) drawable.getIntrinsicHeight());
        drawMatrix.postConcat(mDisplayMatrix);
        setImageMatrix(drawMatrix);
        mDisplayMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
    }
}
