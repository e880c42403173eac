/*
 * Once permission is granted, resets the activity's download flag through clearIsDownload and
 * downloads HomeDetailsActivity.imgPath. The suffix is ".gif" only when the extension is exactly
 * "gif", and ".png" for every other extension.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeSaveImagePermissionCallback extends StkPermissionHelper.ACallback {
  public final HomeDetailsActivity activity;

  public HomeSaveImagePermissionCallback(HomeDetailsActivity homeDetailsActivity) {
    this.activity = homeDetailsActivity;
  }

  public final void onGranted() {
    HomeDetailsActivity.clearIsDownload(activity);
    if (FileUtils.getFileExtension(HomeDetailsActivity.imgPath).equals("gif")) {
      HomeDetailsActivity.callDownloadImg(activity, ".gif");
    } else {
      HomeDetailsActivity.callDownloadImg(activity, ".png");
    }
  }
}
