/*
 * Once permission is granted, shows a downloading dialog and downloads HomeDetailsActivity.imgPath
 * under a name made of the current millisecond time plus the suffix, e.g. "<millis>.gif". The
 * activity's isDownload flag decides whether the file goes to public storage.
 */
package flc.ast.activity;

import com.stark.downloader.Downloader;

import stark.common.basic.utils.StkPermissionHelper;

import weizhi.qinbizhi.zhuomian.R;

public final class HomeDownloadPermissionCallback extends StkPermissionHelper.ACallback {
  public final HomeDetailsActivity activity;
  public final String suffix;

  public HomeDownloadPermissionCallback(HomeDetailsActivity homeDetailsActivity, String suffix) {
    this.activity = homeDetailsActivity;
    this.suffix = suffix;
  }

  public final void onGranted() {
    activity.showDialog(activity.getString(R.string.download_ing));
    Downloader.newTask(activity.mContext).url(HomeDetailsActivity.imgPath).saveToPublic(HomeDetailsActivity.getIsDownload(activity)).fileName(System.currentTimeMillis() + this.suffix).start(HomeDetailsActivity.getCallback(activity));
  }
}
