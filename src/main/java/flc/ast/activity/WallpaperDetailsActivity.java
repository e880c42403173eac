/*
 * Shows one wallpaper from a list chosen elsewhere, with a horizontal strip of the whole list, and
 * lets the user collect, download, share, preview or apply the current image. Callers set the
 * static kind, defPos and listWall before starting this activity. initData uses wallAdapter, so
 * initView must run first. selPath holds the current image URL, and every action works on it.
 * Helper tasks and callbacks read and reset the isColl and isDownload flags through the static
 * accessors. Collection changes and wallpaper setting are posted 500 ms later behind a progress
 * dialog.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.downloader.Downloader;

import app.task.MediaCallback;
import app.task.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.WallpaperAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.ActivityWallpaperDetailsBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

import weizhi.qinbizhi.zhuomian.R;

public class WallpaperDetailsActivity extends BaseAc<ActivityWallpaperDetailsBinding> {

    /**
     * Picks the header texts in initData: 0, 1 or 2, while any other value leaves the headers as
     * laid out.
     */
    public static int kind;
    /**
     * Index into listWall shown first; it must be a valid index or listWall.get throws.
     */
    public static int defPos;
    /**
     * setSelected on defPos changes the bean held in this shared static list.
     */
    public static List<StkResBean> listWall = new ArrayList<>();
    private int oldPosition = 0;
    private WallpaperAdapter wallAdapter;
    private String selPath = "";
    /**
     * True when selPath is found in the saved favourites; the favourite button uses it to choose
     * between cancelColl and collImg.
     */
    private boolean isColl = false;
    /**
     * Set only by the download button, read through getIsDownload and cleared through
     * resetIsDownload.
     */
    private boolean isDownload = false;
    private final Downloader.ICallback mCallback = new WallpaperDownloadCallback(this);

    public static boolean getIsDownload(WallpaperDetailsActivity activity) {
        return activity.isDownload;
    }

    public static Downloader.ICallback getCallback(WallpaperDetailsActivity activity) {
        return activity.mCallback;
    }

    public static String getSelPath(WallpaperDetailsActivity activity) {
        return activity.selPath;
    }

    public static void setIsColl(WallpaperDetailsActivity activity, boolean isColl) {
        activity.isColl = isColl;
    }

    public static void resetIsDownload(WallpaperDetailsActivity activity) {
        activity.isDownload = false;
    }

    public static void invokeApplyGifWall(WallpaperDetailsActivity activity, Uri uri) {
        activity.applyGifWall(uri);
    }

    public static void invokeApplyImgWall(WallpaperDetailsActivity activity) {
        activity.applyImgWall();
    }

    public static void invokeDownloadImg(WallpaperDetailsActivity activity, String imgPath, String suffix) {
        activity.downloadImg(imgPath, suffix);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_details;
    }

    @Override
    public void initData() {
        switch (kind) {
            case 0:
                mDataBinding.tvWallDetailsDate.setText("23");
                mDataBinding.tvWallDetailsTitle.setText(R.string.wall_text1);
                mDataBinding.tvWallDetailsLike.setText("1889");
                break;
            case 1:
                mDataBinding.tvWallDetailsDate.setText("22");
                mDataBinding.tvWallDetailsTitle.setText(R.string.wall_text2);
                mDataBinding.tvWallDetailsLike.setText("3802");
                break;
            case 2:
                mDataBinding.tvWallDetailsDate.setText("21");
                mDataBinding.tvWallDetailsTitle.setText(R.string.wall_text3);
                mDataBinding.tvWallDetailsLike.setText("4453");
                break;
        }
        // The count text is built as a prefix string, then the list size, then a suffix string.
        mDataBinding.tvWallDetailsNum.setText(getString(R.string.wall_details_text3) + listWall.size() + getString(R.string.wall_details_text4));

        listWall.get(defPos).setSelected(true);
        wallAdapter.setList(listWall);
        mDataBinding.rvWallDetailsList.smoothScrollToPosition(defPos);
        // oldPosition and selPath are synced to defPos so the first tap unchecks the item that is
        // actually selected.
        selPath = listWall.get(oldPosition = defPos).getUrl();
        Glide.with(this).load(selPath).into(mDataBinding.ivWallDetailsImg);
        isColl();
    }

    @Override
    public void initView() {
        mDataBinding.ivWallDetailsBack.setOnClickListener(new ClickDispatchListener(this, 9));
        mDataBinding.ivWallDetailsDownload.setOnClickListener(this);
        mDataBinding.ivWallDetailsColl.setOnClickListener(this);
        mDataBinding.ivWallDetailsShare.setOnClickListener(this);
        mDataBinding.tvWallDetailsPreview.setOnClickListener(this);
        mDataBinding.tvWallDetailsApply.setOnClickListener(this);
        mDataBinding.rvWallDetailsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        wallAdapter = new WallpaperAdapter();
        mDataBinding.rvWallDetailsList.setAdapter(wallAdapter);
        wallAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivWallDetailsColl:
                if (isColl) {
                    cancelColl();
                } else {
                    collImg();
                }
                break;
            case R.id.ivWallDetailsDownload:
                isDownload = true;
                // The suffix follows the URL extension: exactly "gif" keeps .gif, and anything
                // else, including an empty extension, is saved as .png.
                String type = FileUtils.getFileExtension(selPath);
                if (type.equals("gif")) {
                    downloadImg(selPath, ".gif");
                } else {
                    downloadImg(selPath, ".png");
                }
                break;
            case R.id.ivWallDetailsShare:
                shareImg();
                break;
            case R.id.tvWallDetailsApply:
                getPermission();
                break;
            case R.id.tvWallDetailsPreview:
                // PreviewActivity reads the image from its static imgPath, so the field is set
                // before starting it.
                PreviewActivity.imgPath = selPath;
                startActivity(PreviewActivity.class);
                break;
        }
    }

    /**
     * Rescans the saved favourites on every call. With no JSON or an empty list, the flag stays
     * false and the plain icon shows. Any bean whose imgPath equals selPath sets the flag and the
     * filled icon, and later matches only repeat the same assignments.
     */
    private void isColl() {
        isColl = false;
        mDataBinding.ivWallDetailsColl.setImageResource(R.drawable.aicon_sc);
        List<MyCollBean> list;
        String json = SPUtil.getString(mContext, "MY_COLLECTION", "");
        if (!TextUtils.isEmpty(json)) {
            list = GsonUtils.fromJson(json, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (MyCollBean bean : list) {
                    if (bean.getImgPath().equals(selPath)) {
                        isColl = true;
                        mDataBinding.ivWallDetailsColl.setImageResource(R.drawable.aicon_sc3);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only the old and new positions are redrawn; tapping the selected item again sets it
        // false and then true, so it stays selected.
        wallAdapter.getItem(oldPosition).setSelected(false);
        wallAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        wallAdapter.getItem(oldPosition).setSelected(true);
        wallAdapter.notifyItemChanged(oldPosition);
        selPath = wallAdapter.getItem(oldPosition).getUrl();
        Glide.with(this).load(wallAdapter.getItem(oldPosition).getUrl()).into(mDataBinding.ivWallDetailsImg);
        isColl();
    }

    private void collImg() {
        showDialog(getString(R.string.coll_ing));
        // WallpaperCollectionAddTask runs on this thread's looper 500 ms after the dialog is
        // shown.
        new Handler().postDelayed(new WallpaperCollectionAddTask(this), 500);
    }

    private void cancelColl() {
        showDialog(getString(R.string.cancel_coll_ing));
        new Handler().postDelayed(new WallpaperCollectionRemoveTask(this), 500);
    }

    private void applyImgWall() {
        showDialog(getString(R.string.set_wall_ing));
        new Handler().postDelayed(new WallpaperSetTask(this), 500);
    }

    private void applyGifWall(Uri uri) {
        showDialog(getString(R.string.set_wall_ing));
        // A gif wallpaper is converted to an mp4 at a new temp path; MediaCallback gets that path
        // and the code 6, and the listener is assigned before start is called.
        final String dstPath = FileUtil.generateFilePath("/temp", ".mp4");
        MediaLoader mediaLoader = new MediaLoader(dstPath);
        mediaLoader.addSource(mContext, uri);
        mediaLoader.listener = new MediaCallback(this, dstPath, 6);
        mediaLoader.start();
    }

    private void shareImg() {
        // Only the URL is sent, as plain text; the image file itself is not attached.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, selPath);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void downloadImg(String imgPath, String suffix) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new WallpaperDownloadPermissionCallback(this, imgPath, suffix))
                .request();
    }

    /**
     * Applying a wallpaper first asks for SET_WALLPAPER; WallpaperPermissionCallback carries on from there.
     */
    private void getPermission() {
        StkPermissionHelper.permission("android.permission.SET_WALLPAPER")
                .reqPermissionDesc(getString(R.string.get_wall_permission))
                .callback(new WallpaperPermissionCallback(this))
                .request();
    }
}
