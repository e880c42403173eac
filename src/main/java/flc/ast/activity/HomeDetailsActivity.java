/*
 * Shows one wallpaper given by the static imgPath and title, sets the collect icon from the JSON
 * list stored under "MY_COLLECTION", and adds the image to the JSON history under
 * "BROWSING_HISTORY". The buttons open a preview, add to or remove from the collection with tasks
 * delayed by 500 ms, download after a storage permission request, share the path as text, or apply
 * the image as wallpaper after a SET_WALLPAPER request. The static accessors let the package's
 * callback and task classes read and change private state and call the private download and
 * wallpaper methods.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.stark.downloader.Downloader;

import flc.ast.BaseAc;
import flc.ast.bean.MyCollBean;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityHomeDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import app.task.MediaCallback;
import app.task.MediaLoader;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;

import weizhi.qinbizhi.zhuomian.R;

public class HomeDetailsActivity extends BaseAc<ActivityHomeDetailsBinding> {

    /**
     * MyCollActivity and MyRecordActivity set imgPath and title just before they start this
     * activity, and initData reads both.
     */
    public static String imgPath = "";
    public static String title;
    /**
     * True when imgPath is found in the stored collection. isColl() recomputes it, and the
     * collection tasks update it through setIsColl.
     */
    private boolean isColl = false;
    /**
     * Set to true only when the download button is tapped, before the permission request.
     * clearIsDownload resets it.
     */
    private boolean isDownload = false;
    /**
     * One callback instance per activity, exposed to the helper classes through getCallback.
     */
    private final Downloader.ICallback mCallback = new DownloadCallback(this);

    // Accessors for the helper classes in this package.
    public static boolean getIsDownload(HomeDetailsActivity activity) {
        return activity.isDownload;
    }

    public static Downloader.ICallback getCallback(HomeDetailsActivity activity) {
        return activity.mCallback;
    }

    public static void setIsColl(HomeDetailsActivity activity, boolean isColl) {
        activity.isColl = isColl;
    }

    public static void clearIsDownload(HomeDetailsActivity activity) {
        activity.isDownload = false;
    }

    public static void callApplyGifWall(HomeDetailsActivity activity, Uri uri) {
        activity.applyGifWall(uri);
    }

    public static void callApplyImgWall(HomeDetailsActivity activity) {
        activity.applyImgWall();
    }

    public static void callDownloadImg(HomeDetailsActivity activity, String ex) {
        activity.downloadImg(ex);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_details;
    }

    @Override
    public void initData() {
        mDataBinding.tvHomeDetailsTitle.setText(title);

        Glide.with(this).load(imgPath).into(mDataBinding.ivHomeDetailsImg);

        isColl();
        addRecord();
    }

    @Override
    public void initView() {
        mDataBinding.ivHomeDetailsBack.setOnClickListener(new ClickDispatchListener(this, 1));
        mDataBinding.ivHomeDetailsDownload.setOnClickListener(this);
        mDataBinding.ivHomeDetailsColl.setOnClickListener(this);
        mDataBinding.ivHomeDetailsShare.setOnClickListener(this);
        mDataBinding.tvHomeDetailsPreview.setOnClickListener(this);
        mDataBinding.tvHomeDetailsApply.setOnClickListener(this);
    }

    /**
     * Removes every older entry with the same path and then appends the current one, so the stored
     * list holds no duplicates and runs oldest to newest. For example, if the history is [A, B, C]
     * and B is viewed, it becomes [A, C, B].
     */
    private void addRecord() {
        List<MyRecordBean> recordList = new ArrayList<>();
        recordList.add(new MyRecordBean(imgPath));
        String stringValue = SPUtil.getString(mContext, "BROWSING_HISTORY", "");
        if (!TextUtils.isEmpty(stringValue)) {
            List<MyRecordBean> list = com.blankj.utilcode.util.GsonUtils.fromJson(stringValue, new TypeToken<List<MyRecordBean>>() {
            }.getType());
            // If parsing gives null or an empty list, the history is overwritten with only the
            // current image.
            if (list != null && list.size() > 0) {
                // Removing at i shifts later items down, so i steps back to check the entry moved
                // into it.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getImgPath().equals(imgPath)) {
                        list.remove(i--);
                    }
                }
                list.addAll(recordList);
                String json = com.blankj.utilcode.util.GsonUtils.toJson(list);
                SPUtil.putString(mContext, "BROWSING_HISTORY", json);
            } else {
                String json = com.blankj.utilcode.util.GsonUtils.toJson(recordList);
                SPUtil.putString(mContext, "BROWSING_HISTORY", json);
            }
        } else {
            String json = com.blankj.utilcode.util.GsonUtils.toJson(recordList);
            SPUtil.putString(mContext, "BROWSING_HISTORY", json);
        }
    }

    /**
     * Starts from the uncollected state, so a path that is absent, or missing storage, leaves the
     * plain icon. The loop checks every entry without breaking.
     */
    private void isColl() {
        isColl = false;
        mDataBinding.ivHomeDetailsColl.setImageResource(R.drawable.aicon_sc);
        String stringValue = SPUtil.getString(mContext, "MY_COLLECTION", "");
        if (!TextUtils.isEmpty(stringValue)) {
            List<MyCollBean> list = com.blankj.utilcode.util.GsonUtils.fromJson(stringValue, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (MyCollBean bean : list) {
                    if (bean.getImgPath().equals(imgPath)) {
                        isColl = true;
                        mDataBinding.ivHomeDetailsColl.setImageResource(R.drawable.aicon_sc3);
                    }
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvHomeDetailsPreview) {
            PreviewActivity.imgPath = imgPath;
            startActivity(PreviewActivity.class);
        } else if (v.getId() == R.id.ivHomeDetailsColl) {
            if (isColl) {
                cancelColl();
            } else {
                collImg();
            }
        } else if (v.getId() == R.id.ivHomeDetailsDownload) {
            isDownload = true;
            // Only an exact lowercase "gif" extension keeps ".gif". Anything else, such as "jpg"
            // or "GIF", is saved as ".png". For example, ".../a.gif" gives ".gif" and ".../a.GIF"
            // gives ".png".
            String ext = com.blankj.utilcode.util.FileUtils.getFileExtension(imgPath).equals("gif") ? ".gif" : ".png";
            downloadImg(ext);
        } else if (v.getId() == R.id.ivHomeDetailsShare) {
            shareImg();
        } else if (v.getId() == R.id.tvHomeDetailsApply) {
            getPermission();
        }
    }

    /**
     * Only the path or URL string is sent, as plain text; the image bytes are never attached.
     */
    private void shareImg() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, imgPath);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void collImg() {
        showDialog(getString(R.string.coll_ing));
        // A no-argument Handler posts to the current thread's looper. Here that is the UI thread,
        // so the task runs there about 500 ms later while the dialog is showing.
        new Handler().postDelayed(new HomeCollectionAddTask(this), 500);
    }

    private void cancelColl() {
        showDialog(getString(R.string.cancel_coll_ing));
        new Handler().postDelayed(new HomeCollectionRemoveTask(this), 500);
    }

    /**
     * The chosen extension travels with HomeDownloadPermissionCallback, so it reaches the download
     * code once permission is granted.
     */
    private void downloadImg(String ex) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new HomeDownloadPermissionCallback(this, ex))
            .request();
    }

    /**
     * HomeSaveImagePermissionCallback receives the result of the wallpaper permission request.
     */
    private void getPermission() {
        StkPermissionHelper.permission("android.permission.SET_WALLPAPER")
            .reqPermissionDesc(getString(R.string.get_wall_permission))
            .callback(new HomeSaveImagePermissionCallback(this))
            .request();
    }

    private void applyImgWall() {
        showDialog(getString(R.string.set_wall_ing));

        Handler handler = new Handler();
        handler.postDelayed(new HomeSetWallpaperTask(this), 500);
    }

    /**
     * Feeds the source Uri into a MediaLoader that writes to a newly generated .mp4 path under
     * /temp. MediaCallback receives that path and code 5.
     */
    private void applyGifWall(Uri source) {
        showDialog(getString(R.string.set_wall_ing));

        String dstPath = FileUtil.generateFilePath("/temp", ".mp4");

        MediaLoader loader = new MediaLoader(dstPath);
        loader.addSource(mContext, source);
        // The listener is assigned before start(), so it is already in place when loading begins.
        loader.listener = new MediaCallback(this, dstPath, 5);
        loader.start();
    }
}
