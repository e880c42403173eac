package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Starts shortcut creation in the background for the given package name.
 */
public final class SelAppIconTask implements Runnable {
  public final SelAppActivity activity;
  public final String packageName;

  public SelAppIconTask(SelAppActivity selAppActivity, String str) {
    this.activity = selAppActivity;
    this.packageName = str;
  }

  public final void run() {
    RxUtil.create(new SelAppIconCallback(this));
  }
}
