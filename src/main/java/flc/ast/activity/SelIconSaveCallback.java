/*
 * Runs as the background half of SelIconSaveTask. doBackground turns the icon view's current
 * drawable into a bitmap, wraps it as an IconCompat and emits the Boolean from
 * ShortcutUtil.createShortcut. accept then dismisses the activity's dialog.
 */
package flc.ast.activity;

import androidx.core.graphics.drawable.IconCompat;

import io.reactivex.rxjava3.core.ObservableEmitter;

import shortcut.ShortcutUtil;

import stark.common.basic.utils.RxUtil;

/**
 * Creates a shortcut for the chosen app under the given name, with the icon the icon view shows.
 */
public final class SelIconSaveCallback implements RxUtil.Callback<Boolean> {
  public final SelIconSaveTask task;

  public SelIconSaveCallback(SelIconSaveTask selIconSaveTask) {
    this.task = selIconSaveTask;
  }

  public final void accept(Boolean created) {
    this.task.activity.dismissDialog();
    // A false result sends the user to this app's details settings screen instead of showing a
    // message.
    if (!created) {
      com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
    }
  }

  public final void doBackground(ObservableEmitter observableEmitter) {
    IconCompat icon = IconCompat.createWithBitmap(com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(SelIconActivity.getIconView(task.activity).getDrawable()));
    observableEmitter.onNext(ShortcutUtil.createShortcut(task.iconName, icon, SelIconActivity.getSelPackageName(task.activity)));
  }
}
