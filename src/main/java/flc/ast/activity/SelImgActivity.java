/*
 * Shows device images in a three-column grid, lets the user pick one and passes it on for
 * cropping. initData requests the image/video permission through SelImgPermissionCallback. getData
 * starts SelImgLoadCallback through RxUtil, and helpers reach it via invokeGetData and reach the
 * adapter via getSelImgAdapter. A tap checks one item and stores its path in selPath; the next
 * button publishes that path to CutImgActivity.imgPath and starts that activity with request code
 * 1003. When the crop returns RESULT_OK with a non-empty ICON_PATH, an ImgSelectTask is posted
 * half a second later while a dialog shows.
 */
package flc.ast.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import task.ImgSelectTask;

import flc.ast.BaseAc;
import flc.ast.adapter.SelImgAdapter;
import flc.ast.databinding.ActivitySelImgBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import weizhi.qinbizhi.zhuomian.R;

public class SelImgActivity extends BaseAc<ActivitySelImgBinding> {

    /**
     * Index of the checked item; it starts at 0, so the first tap unchecks item 0 even though it
     * was never checked, which is harmless because a tap implies at least one item.
     */
    private int oldPosition = 0;
    private SelImgAdapter selImgAdapter;
    /**
     * Stays empty until an item is tapped, and while it is empty the next button shows a toast
     * instead of continuing.
     */
    private String selPath = "";

    /**
     * These static accessors let helper classes in this package reach the activity's private
     * adapter and loader.
     */
    public static SelImgAdapter getSelImgAdapter(SelImgActivity activity) {
        return activity.selImgAdapter;
    }

    public static void invokeGetData(SelImgActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_img;
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getData() {
        RxUtil.create(new SelImgLoadCallback(this));
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission2))
                .callback(new SelImgPermissionCallback(this))
                .request();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivSelImgBack.setOnClickListener(new ClickDispatchListener(this, 7));
        mDataBinding.tvSelImgNext.setOnClickListener(this);
        mDataBinding.rvSelImgList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selImgAdapter = new SelImgAdapter();
        mDataBinding.rvSelImgList.setAdapter(selImgAdapter);
        selImgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSelImgNext:
                if (TextUtils.isEmpty(selPath)) {
                    ToastUtils.showShort(R.string.please_sel_img);
                    return;
                }
                // The path is handed over through a static field rather than the Intent, so
                // CutImgActivity reads it from CutImgActivity.imgPath.
                CutImgActivity.imgPath = selPath;
                Intent intent = new Intent(this, CutImgActivity.class);
                // The code 1003 is matched in onActivityResult; CropSaveCallback sets RESULT_OK
                // only after a successful save.
                startActivityForResult(intent, 1003);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1003) {
            String iconPath = data.getStringExtra("ICON_PATH");
            if (!TextUtils.isEmpty(iconPath)) {
                showDialog(getString(R.string.ready_img_ing));
                // The Handler uses this thread's looper, so ImgSelectTask runs on the main thread
                // 500 ms after the dialog is shown; the 4 is passed through as given.
                new Handler().postDelayed(new ImgSelectTask(4, this, iconPath), 500);
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unchecking the old item before checking the new one keeps exactly one item checked:
        // tapping 5 and then 2 leaves only item 2 checked, with oldPosition 2.
        selImgAdapter.getItem(oldPosition).setChecked(false);
        oldPosition = position;
        selImgAdapter.getItem(position).setChecked(true);
        // selectMode is switched on at the first tap and never switched off here;
        // notifyDataSetChanged redraws every cell because both items and the mode changed.
        selImgAdapter.selectMode = true;
        selImgAdapter.notifyDataSetChanged();
        mDataBinding.tvSelImgNext.setVisibility(View.VISIBLE);
        selPath = selImgAdapter.getItem(position).getPath();
    }
}
