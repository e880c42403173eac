/*
 * Creates a shortcut for the app chosen in SelAppActivity, named with the task's iconName and
 * using the drawable in the activity's second dialog icon. doBackground emits ShortcutUtil's
 * Boolean result. accept dismisses the dialog and opens this app's details settings screen when
 * creation failed.
 */
package flc.ast.activity;

import androidx.core.graphics.drawable.IconCompat;

import io.reactivex.rxjava3.core.ObservableEmitter;

import shortcut.ShortcutUtil;

import stark.common.basic.utils.RxUtil;

public final class SelAppIconCallback implements RxUtil.Callback<Boolean> {
  public final SelAppIconTask task;

  public SelAppIconCallback(SelAppIconTask selAppIconTask) {
    this.task = selAppIconTask;
  }

  public final void accept(Boolean created) {
    this.task.activity.dismissDialog();
    if (!created) {
      com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
    }
  }

  public final void doBackground(ObservableEmitter observableEmitter) {
    observableEmitter.onNext(ShortcutUtil.createShortcut(task.iconName, IconCompat.createWithBitmap(com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(SelAppActivity.getDialogIcon2(task.activity).getDrawable())), SelAppActivity.getSelPackageName(task.activity)));
  }
}
