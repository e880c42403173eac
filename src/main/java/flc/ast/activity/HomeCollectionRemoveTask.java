package flc.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import flc.ast.bean.MyCollBean;

import java.util.List;

import stark.common.basic.utils.SPUtil;

import weizhi.qinbizhi.zhuomian.R;

/**
 * Runnable that drops the current image from the saved collection and switches the collect icon
 * back to its off state.
 */
public final class HomeCollectionRemoveTask implements Runnable {
  public final HomeDetailsActivity activity;

  public HomeCollectionRemoveTask(HomeDetailsActivity homeDetailsActivity) {
    this.activity = homeDetailsActivity;
  }

  public final void run() {
    // The collection is stored as a JSON list of MyCollBean
    String string = SPUtil.getString(activity.mContext, "MY_COLLECTION", "");
    if (!TextUtils.isEmpty(string)) {
      // A malformed or absent JSON value can yield null, which the size check below covers.
      List<MyCollBean> list = GsonUtils.fromJson(string, new RemoveCollListToken(this).getType());
      if (list != null && list.size() > 0) {
        // Removing at i shifts later items down, so i steps back to check the entry moved into it.
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getImgPath().equals(HomeDetailsActivity.imgPath)) {
            list.remove(i--);
          }
        }
        SPUtil.putString(activity.mContext, "MY_COLLECTION", GsonUtils.toJson(list));
      }
    }
    // The flag and icon are reset even when nothing was stored or matched.
    HomeDetailsActivity.setIsColl(activity, false);
    activity.dismissDialog();
    activity.mDataBinding.ivHomeDetailsColl.setImageResource(R.drawable.aicon_sc);
  }
}
