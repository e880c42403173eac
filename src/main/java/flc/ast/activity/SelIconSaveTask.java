package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

/**
 * Starts icon shortcut creation in the background under the given icon name.
 */
public final class SelIconSaveTask implements Runnable {
  public final SelIconActivity activity;
  public final String iconName;

  public SelIconSaveTask(SelIconActivity selIconActivity, String iconName) {
    this.activity = selIconActivity;
    this.iconName = iconName;
  }

  public final void run() {
    RxUtil.create(new SelIconSaveCallback(this));
  }
}
