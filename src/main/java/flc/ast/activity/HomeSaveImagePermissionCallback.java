package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * After storage permission is granted, starts a download with an extension chosen from the image
 * path.
 */
public final class HomeSaveImagePermissionCallback extends StkPermissionHelper.ACallback {
  public final HomeDetailsActivity activity;

  public HomeSaveImagePermissionCallback(HomeDetailsActivity homeDetailsActivity) {
    this.activity = homeDetailsActivity;
  }

  public final void onGranted() {
    HomeDetailsActivity homeDetailsActivity = this.activity;
    // Reset before downloading so the download callback knows what to do with the finished file.
    HomeDetailsActivity.resetDownload(homeDetailsActivity);
    // Only an exact "gif" result keeps the GIF format; any other extension is saved as ".png".
    if (com.blankj.utilcode.util.j_2.i(HomeDetailsActivity.imgPath).equals("gif")) {
      HomeDetailsActivity.invokeDownloadImg(homeDetailsActivity, ".gif");
    } else {
      HomeDetailsActivity.invokeDownloadImg(homeDetailsActivity, ".png");
    }
  }
}
