package flc.ast.activity;

import com.stark.downloader.Downloader;

import stark.common.basic.utils.StkPermissionHelper;

import weizhi.qinbizhi.zhuomian.R;

/**
 * After permission is granted, downloads the given URL to public storage under a timestamped name.
 */
public final class WallpaperDownloadPermissionCallback extends StkPermissionHelper.ACallback {
  public final WallpaperDetailsActivity activity;
  public final String suffix;
  public final String url;

  public WallpaperDownloadPermissionCallback(WallpaperDetailsActivity wallpaperDetailsActivity, String str, String str2) {
    this.activity = wallpaperDetailsActivity;
    this.url = str;
    this.suffix = str2;
  }

  public final void onGranted() {
    WallpaperDetailsActivity wallpaperDetailsActivity = this.activity;
    wallpaperDetailsActivity.showDialog(wallpaperDetailsActivity.getString(R.string.download_ing));
    // Unlike the home screen variant, this always saves to public storage.
    Downloader.newTask(wallpaperDetailsActivity.mContext).url(this.url).saveToPublic(true).fileName(System.currentTimeMillis() + this.suffix).start(WallpaperDetailsActivity.getCallback(wallpaperDetailsActivity));
  }
}
