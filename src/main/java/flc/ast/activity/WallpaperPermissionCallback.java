/*
 * Once permission is granted, resets the activity's download flag through resetIsDownload and
 * downloads the selected path. The suffix is ".gif" only when the extension equals "gif", so "GIF"
 * in capitals gets ".png", as does every other extension.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.StkPermissionHelper;

public final class WallpaperPermissionCallback extends StkPermissionHelper.ACallback {
  public final WallpaperDetailsActivity activity;

  public WallpaperPermissionCallback(WallpaperDetailsActivity wallpaperDetailsActivity) {
    this.activity = wallpaperDetailsActivity;
  }

  public final void onGranted() {
    WallpaperDetailsActivity.resetIsDownload(activity);
    if (FileUtils.getFileExtension(WallpaperDetailsActivity.getSelPath(activity)).equals("gif")) {
      WallpaperDetailsActivity.invokeDownloadImg(activity, WallpaperDetailsActivity.getSelPath(activity), ".gif");
    } else {
      WallpaperDetailsActivity.invokeDownloadImg(activity, WallpaperDetailsActivity.getSelPath(activity), ".png");
    }
  }
}
