/*
 * Starts the wallpaper job by passing a HomeSetWallpaperCallback, which does the work, to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class HomeSetWallpaperTask implements Runnable {
  public final HomeDetailsActivity activity;

  public HomeSetWallpaperTask(HomeDetailsActivity homeDetailsActivity) {
    this.activity = homeDetailsActivity;
  }

  public final void run() {
    RxUtil.create(new HomeSetWallpaperCallback(this));
  }
}
