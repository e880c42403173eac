/*
 * Receives the outcome of a download started from WallpaperDetailsActivity. If getIsDownload is
 * true, completion only dismisses the dialog and shows a success toast. Otherwise it applies a
 * wallpaper: through invokeApplyGifWall with the file's Uri when the selected path ends in "gif",
 * and through invokeApplyImgWall otherwise. Progress and start events are ignored.
 */
package flc.ast.activity;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import weizhi.qinbizhi.zhuomian.R;

public final class WallpaperDownloadCallback implements Downloader.ICallback {
  public final WallpaperDetailsActivity activity;

  public WallpaperDownloadCallback(WallpaperDetailsActivity wallpaperDetailsActivity) {
    this.activity = wallpaperDetailsActivity;
  }

  public final void onComplete(Uri uri) {
    if (WallpaperDetailsActivity.getIsDownload(activity)) {
      activity.dismissDialog();
      ToastUtils.showShort(R.string.download_suc);
      return;
    } else if (FileUtils.getFileExtension(WallpaperDetailsActivity.getSelPath(activity)).equals("gif")) {
      WallpaperDetailsActivity.invokeApplyGifWall(activity, uri);
    } else {
      WallpaperDetailsActivity.invokeApplyImgWall(activity);
    }
  }

  public final void onProgress(long curLen, long totalLen, int progress) {
  }

  /**
   * Any failure, whatever its cause, ends the dialog and shows the same failure toast.
   */
  public final void onFail(FailCause failCause) {
    this.activity.dismissDialog();
    ToastUtils.showShort(R.string.download_def);
  }

  public final void onStart(int taskId) {
  }
}
