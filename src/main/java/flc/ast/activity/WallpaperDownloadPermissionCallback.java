/*
 * Once permission is granted, shows a downloading dialog and downloads the given url to public
 * storage under the current millisecond time plus the suffix, e.g. "<millis>.png". The callback
 * returned by getCallback receives the result.
 */
package flc.ast.activity;

import com.stark.downloader.Downloader;

import stark.common.basic.utils.StkPermissionHelper;

import weizhi.qinbizhi.zhuomian.R;

public final class WallpaperDownloadPermissionCallback extends StkPermissionHelper.ACallback {
  public final WallpaperDetailsActivity activity;
  public final String suffix;
  public final String url;

  public WallpaperDownloadPermissionCallback(WallpaperDetailsActivity wallpaperDetailsActivity, String url, String suffix) {
    this.activity = wallpaperDetailsActivity;
    this.url = url;
    this.suffix = suffix;
  }

  public final void onGranted() {
    activity.showDialog(activity.getString(R.string.download_ing));
    Downloader.newTask(activity.mContext).url(this.url).saveToPublic(true).fileName(System.currentTimeMillis() + this.suffix).start(WallpaperDetailsActivity.getCallback(activity));
  }
}
