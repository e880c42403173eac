package flc.ast.activity;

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
    WallpaperDetailsActivity.resetDownload(wallpaperDetailsActivity);
    // Only an exact "gif" result keeps the GIF format; any other extension is saved as ".png".
    if (com.blankj.utilcode.util.j_2.i(WallpaperDetailsActivity.getSelPath(wallpaperDetailsActivity)).equals("gif")) {
      WallpaperDetailsActivity.downloadImg2(wallpaperDetailsActivity, WallpaperDetailsActivity.getSelPath(wallpaperDetailsActivity), ".gif");
    } else {
      WallpaperDetailsActivity.downloadImg2(wallpaperDetailsActivity, WallpaperDetailsActivity.getSelPath(wallpaperDetailsActivity), ".png");
    }
  }
}
