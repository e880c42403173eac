/*
 * Sets the system wallpaper from what the details image view currently shows; HomeSetWallpaperTask
 * starts this job through RxUtil. doBackground renders the view to a bitmap, passes it to
 * WallpaperManager and emits whether that worked. accept then dismisses the activity's dialog and
 * shows a success or failure toast.
 */
package flc.ast.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import stark.common.basic.utils.RxUtil;

import weizhi.qinbizhi.zhuomian.R;

public final class HomeSetWallpaperCallback implements RxUtil.Callback<Boolean> {
  public final HomeSetWallpaperTask task;

  public HomeSetWallpaperCallback(HomeSetWallpaperTask homeSetWallpaperTask) {
    this.task = homeSetWallpaperTask;
  }

  public final void accept(Boolean set) {
    this.task.activity.dismissDialog();
    ToastUtils.showShort(set ? R.string.set_wall_suc : R.string.set_wall_def);
  }

  public final void doBackground(ObservableEmitter observableEmitter) {
    try {
      // The wallpaper is the view's rendered content at its current size, not the source file.
      Bitmap bitmap = ImageUtils.view2Bitmap(task.activity.mDataBinding.ivHomeDetailsImg);
      WallpaperManager.getInstance(task.activity.mContext).setBitmap(bitmap);
      // On IOException FALSE is emitted, and accept reports the failure.
      observableEmitter.onNext(Boolean.TRUE);
    } catch (IOException e) {
      e.printStackTrace();
      observableEmitter.onNext(Boolean.FALSE);
    }
  }
}
