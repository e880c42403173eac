/*
 * Crops the image shown in CutImgActivity, writes the crop as a PNG and hands the result back to
 * the caller. RxUtil runs doBackground first, which reads the crop rectangle and image matrix from
 * the activity's views, cuts the bitmap and emits the saved path or an empty string. accept then
 * receives that value, dismisses the progress dialog and finishes the activity, setting RESULT_OK
 * only on success. Both steps share the activity field, which must still hold its bitmap and views
 * when the background work runs.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CropSaveCallback implements RxUtil.Callback<String> {
    public final CutImgActivity activity;

    public CropSaveCallback(CutImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> emitter) {
        RectF cropRect = activity.mDataBinding.cropImgView.getCropRect();
        Matrix imageViewMatrix = activity.mDataBinding.imageViewTouch.getImageViewMatrix();
        // getValues fills the nine entries of the 3x3 matrix in row-major order, the same layout
        // that setValues reads back after inversion.
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // Map the crop rectangle from view coordinates back onto the source bitmap.
        float[] invertedValues = new helper.MatrixHelper(values).invert().toArray();
        Matrix matrix = new Matrix();
        matrix.setValues(invertedValues);
        // After mapRect the rectangle is in bitmap pixels; for example, if the view shows the
        // bitmap scaled by 2 and shifted 10 px right, a view left edge of 110 maps to bitmap left
        // (110 - 10) / 2 = 50.
        matrix.mapRect(cropRect);
        Bitmap imgBitmap = CutImgActivity.getImgBitmap(activity);
        // Casting truncates toward zero, so fractional edges are dropped: a rectangle from 50.7 to
        // 150.9 gives left 50 and width 100.
        int left = (int) cropRect.left;
        int top = (int) cropRect.top;
        int width = (int) cropRect.width();
        int height = (int) cropRect.height();
        Bitmap bitmap = Bitmap.createBitmap(imgBitmap, left, top, width, height);
        String path = FileUtil.generateFilePath("/temp", ".png");
        File file = FileUtils.getFileByPath(path);
        boolean saved = false;
        // An empty or recycled bitmap is only logged, which leaves saved false, so an empty string
        // is emitted.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            Log.e("ImageUtils", "bitmap is empty.");
        } else if (bitmap.isRecycled()) {
            Log.e("ImageUtils", "bitmap is recycled.");
        } else {
            boolean createNewFile;
            // An existing file is deleted first and the parent directory is created if needed; if
            // any of these steps fails, createNewFile stays false and nothing is written.
            if (file != null && (!file.exists() || file.delete())
                    && FileUtils.createOrExistsDir(file.getParentFile())) {
                try {
                    createNewFile = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    createNewFile = false;
                }
            } else {
                createNewFile = false;
            }
            if (!createNewFile) {
                Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
            } else {
                OutputStream outputStream = null;
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    // compress returns whether encoding succeeded, and that result becomes saved;
                    // the quality value 100 has no effect on lossless PNG.
                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the file handle even when opening the stream or
                    // compressing throws.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // An empty path tells accept that saving failed.
        emitter.onNext(saved ? path : "");
    }

    @Override
    public final void accept(String path) {
        activity.dismissDialog();
        // The Intent is built on both paths, but it reaches the caller only through setResult.
        Intent intent = new Intent();
        intent.putExtra("ICON_PATH", path);
        // SelImgActivity checks RESULT_OK before reading ICON_PATH; a failed save returns no
        // result.
        if (!path.isEmpty()) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
