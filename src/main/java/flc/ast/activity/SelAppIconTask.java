package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Starts shortcut creation in the background under the given icon name.
 */
public final class SelAppIconTask implements Runnable {
  public final SelAppActivity activity;
  public final String iconName;

  public SelAppIconTask(SelAppActivity selAppActivity, String iconName) {
    this.activity = selAppActivity;
    this.iconName = iconName;
  }

  public final void run() {
    RxUtil.create(new SelAppIconCallback(this));
  }
}
