package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * After permission is granted, downloads the selected wallpaper with an extension chosen from its
 * path.
 */
public final class WallpaperPermissionCallback extends StkPermissionHelper.ACallback {
  public final WallpaperDetailsActivity activity;

  public WallpaperPermissionCallback(WallpaperDetailsActivity wallpaperDetailsActivity) {
    this.activity = wallpaperDetailsActivity;
  }

  public final void onGranted() {
    WallpaperDetailsActivity wallpaperDetailsActivity = this.activity;
    // Reset first; the download callback reads the download flag to choose between saving and
    // applying.
    WallpaperDetailsActivity.resetIsDownload(wallpaperDetailsActivity);
    // Only an exact "gif" result keeps the GIF format; any other extension is saved as ".png".
    if (FileUtils.getFileExtension(WallpaperDetailsActivity.getSelPath(wallpaperDetailsActivity)).equals("gif")) {
      WallpaperDetailsActivity.invokeDownloadImg(wallpaperDetailsActivity, WallpaperDetailsActivity.getSelPath(wallpaperDetailsActivity), ".gif");
    } else {
      WallpaperDetailsActivity.invokeDownloadImg(wallpaperDetailsActivity, WallpaperDetailsActivity.getSelPath(wallpaperDetailsActivity), ".png");
    }
  }
}
