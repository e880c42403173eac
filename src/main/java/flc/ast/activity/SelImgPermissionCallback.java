/*
 * Once permission is granted, asks SelImgActivity to load its images through invokeGetData.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelImgPermissionCallback extends StkPermissionHelper.ACallback {
  public final SelImgActivity activity;

  public SelImgPermissionCallback(SelImgActivity selImgActivity) {
    this.activity = selImgActivity;
  }

  public final void onGranted() {
    SelImgActivity.invokeGetData(this.activity);
  }
}
