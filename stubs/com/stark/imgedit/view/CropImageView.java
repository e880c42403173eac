// Stand-in for the maker's image editor module com.stark.imgedit (not served): the crop frame
// drawn over the image being cropped.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Draws a frame with the outside dimmed. A drag inside the frame moves it; a drag that starts
 * near a corner resizes it from that corner. The frame never leaves the bounds given by the first
 * setCropRect call. All rectangles are in this view's coordinates.
 */
public class CropImageView extends View {

    private static final int NONE = 0, MOVE = 1, LEFT_TOP = 2, RIGHT_TOP = 3, LEFT_BOTTOM = 4, RIGHT_BOTTOM = 5;

    private final RectF mCropRect = new RectF();
    private RectF mBounds;
    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mCornerTouchSize;
    private final float mMinSize;
    private int mMode = NONE;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mCornerTouchSize = 24 * density;
        mMinSize = 32 * density;
        mDimPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
    }

    /**
     * A copy of the frame.
     */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    /**
     * Sets the frame; the first rectangle set also becomes the bounds the frame stays in.
     */
    public void setCropRect(RectF rect) {
        if (mBounds == null) mBounds = new RectF(rect);
        mCropRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBounds == null) return;
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, mCropRect.top, mDimPaint);
        canvas.drawRect(0, mCropRect.bottom, w, h, mDimPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, w, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBounds == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = pickMode(x, y);
                mLastX = x;
                mLastY = y;
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    move(x - mLastX, y - mLastY);
                } else if (mMode != NONE) {
                    resize(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int pickMode(float x, float y) {
        boolean nearLeft = Math.abs(x - mCropRect.left) <= mCornerTouchSize;
        boolean nearRight = Math.abs(x - mCropRect.right) <= mCornerTouchSize;
        boolean nearTop = Math.abs(y - mCropRect.top) <= mCornerTouchSize;
        boolean nearBottom = Math.abs(y - mCropRect.bottom) <= mCornerTouchSize;
        if (nearLeft && nearTop) return LEFT_TOP;
        if (nearRight && nearTop) return RIGHT_TOP;
        if (nearLeft && nearBottom) return LEFT_BOTTOM;
        if (nearRight && nearBottom) return RIGHT_BOTTOM;
        return mCropRect.contains(x, y) ? MOVE : NONE;
    }

    // Moves the frame by (dx, dy), stopping at the bounds.
    private void move(float dx, float dy) {
        dx = Math.max(mBounds.left - mCropRect.left, Math.min(dx, mBounds.right - mCropRect.right));
        dy = Math.max(mBounds.top - mCropRect.top, Math.min(dy, mBounds.bottom - mCropRect.bottom));
        mCropRect.offset(dx, dy);
    }

    // Moves the dragged corner to (x, y), within the bounds and keeping a minimum size.
    private void resize(float x, float y) {
        float minWidth = Math.min(mMinSize, mBounds.width());
        float minHeight = Math.min(mMinSize, mBounds.height());
        if (mMode == LEFT_TOP || mMode == LEFT_BOTTOM) {
            mCropRect.left = Math.max(mBounds.left, Math.min(x, mCropRect.right - minWidth));
        } else {
            mCropRect.right = Math.min(mBounds.right, Math.max(x, mCropRect.left + minWidth));
        }
        if (mMode == LEFT_TOP || mMode == RIGHT_TOP) {
            mCropRect.top = Math.max(mBounds.top, Math.min(y, mCropRect.bottom - minHeight));
        } else {
            mCropRect.bottom = Math.min(mBounds.bottom, Math.max(y, mCropRect.top + minHeight));
        }
    }
}
