/*
 * Shows the image at the static imgPath fitted to the screen with zooming turned off, then posts
 * DelayedViewRunnable (code 6) to run once the view has been set up. Tapping the right-hand text
 * shows a progress dialog and passes the save work to CropSaveCallback through RxUtil.create.
 * Helper classes read the decoded bitmap through getImgBitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import dispatch.DelayedViewRunnable;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCutImgBinding;

import stark.common.basic.utils.RxUtil;

import weizhi.qinbizhi.zhuomian.R;

import zoom.ImageDisplayType;

public class CutImgActivity extends BaseAc<ActivityCutImgBinding> {

    /**
     * The caller must set this before starting the activity; if it is empty, initData returns
     * before doing anything and the view stays blank.
     */
    public static String imgPath = "";
    private Bitmap mImgBitmap;

    // Accessor for the helper classes in this package.
    public static Bitmap getImgBitmap(CutImgActivity activity) {
        // Returns null when initData returned early or BitmapFactory could not decode the file.
        return activity.mImgBitmap;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cut_img;
    }

    @Override
    public void initView() {
        mDataBinding.ivCutImgBack.setOnClickListener(new ClickDispatchListener(this, 0));
        mDataBinding.tvCutImgRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvCutImgRight) {
            saveImg();
        }
    }

    private void saveImg() {
        showDialog(getString(R.string.cut_img_ing));
        RxUtil.create(new CropSaveCallback(this));
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        // When StringUtils.isSpace(imgPath) is true the bitmap stays null instead of being decoded.
        mImgBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);
        mDataBinding.imageViewTouch.setDisplayType(ImageDisplayType.FIT_TO_SCREEN);
        mDataBinding.imageViewTouch.setScaleEnabled(false);

        // post queues the runnable behind the current UI work, so it runs after initData returns
        // and the view has its bitmap and display type.
        mDataBinding.imageViewTouch.post(new DelayedViewRunnable(this, 6));
    }
}
