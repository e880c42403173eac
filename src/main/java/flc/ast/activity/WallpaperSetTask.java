/*
 * Starts the wallpaper job by passing a WallpaperSetCallback, which does the actual work, to
 * RxUtil.create.
 */
package flc.ast.activity;

import stark.common.basic.utils.RxUtil;

public final class WallpaperSetTask implements Runnable {
  public final WallpaperDetailsActivity activity;

  public WallpaperSetTask(WallpaperDetailsActivity wallpaperDetailsActivity) {
    this.activity = wallpaperDetailsActivity;
  }

  public final void run() {
    RxUtil.create(new WallpaperSetCallback(this));
  }
}
