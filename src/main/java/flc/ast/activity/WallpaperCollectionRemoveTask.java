package flc.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import flc.ast.bean.MyCollBean;

import java.util.List;

import stark.common.basic.utils.SPUtil;

import weizhi.qinbizhi.zhuomian.R;

/**
 * Runnable that removes the selected wallpaper from the saved collection and resets the collect
 * icon.
 */
public final class WallpaperCollectionRemoveTask implements Runnable {
  public final WallpaperDetailsActivity activity;

  public WallpaperCollectionRemoveTask(WallpaperDetailsActivity wallpaperDetailsActivity) {
    this.activity = wallpaperDetailsActivity;
  }

  public final void run() {
    // The collection is stored as a JSON list of MyCollBean
    String string = SPUtil.getString(activity.mContext, "MY_COLLECTION", "");
    if (!TextUtils.isEmpty(string)) {
      // A malformed or absent JSON value can yield null, which the size check below covers.
      List<MyCollBean> list = GsonUtils.fromJson(string, new WallpaperRemoveCollListToken(this).getType());
      if (list != null && list.size() > 0) {
        // Removing at i shifts later items down, so i steps back to check the entry moved into it.
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getImgPath().equals(WallpaperDetailsActivity.getSelPath(activity))) {
            list.remove(i--);
          }
        }
        SPUtil.putString(activity.mContext, "MY_COLLECTION", GsonUtils.toJson(list));
      }
    }
    // The flag and icon are reset even when nothing was stored or matched.
    WallpaperDetailsActivity.setIsColl(activity, false);
    activity.dismissDialog();
    activity.mDataBinding.ivWallDetailsColl.setImageResource(R.drawable.aicon_sc);
  }
}
