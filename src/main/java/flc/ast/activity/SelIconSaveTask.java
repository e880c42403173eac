package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Starts icon shortcut creation in the background for the given package name.
 */
public final class SelIconSaveTask implements Runnable {
  public final SelIconActivity activity;
  public final String packageName;

  public SelIconSaveTask(SelIconActivity selIconActivity, String str) {
    this.activity = selIconActivity;
    this.packageName = str;
  }

  public final void run() {
    RxUtil.create(new SelIconSaveCallback(this));
  }
}
