package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import weizhi.qinbizhi.zhuomian.R;

/**
 * Receives download events for HomeDetailsActivity and routes a finished download by the
 * activity's download flag. When the flag is set, the download was a plain save, so the dialog is
 * dismissed and a success toast is shown. Otherwise the file is applied as wallpaper: as an
 * animated one when the image path ends in gif, and as a still one in any other case. A failure
 * dismisses the dialog and shows an error toast, and start and progress events are ignored.
 */
public final class DownloadCallback implements Downloader.ICallback {
    public final HomeDetailsActivity activity;

    public DownloadCallback(HomeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Uri uri) {
        if (HomeDetailsActivity.getIsDownload(activity)) {
            activity.dismissDialog();
            ToastUtils.showShort(R.string.download_suc);
        } else {
            // The extension is read from the static HomeDetailsActivity.imgPath, not from the
            // downloaded uri, and the comparison is case-sensitive, so "GIF" takes the still-image
            // branch.
            if (FileUtils.getFileExtension(HomeDetailsActivity.imgPath).equals("gif")) {
                HomeDetailsActivity.callApplyGifWall(activity, uri);
            } else {
                HomeDetailsActivity.callApplyImgWall(activity);
            }
        }
    }

    @Override
    public final void onFail(FailCause failCause) {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.download_def);
    }

    @Override
    public final void onProgress(long curLen, long totalLen, int progress) {
    }

    @Override
    public final void onStart(int taskId) {
    }
}
