/*
 * Adds the image at HomeDetailsActivity.imgPath to the collection, which is a JSON list of
 * MyCollBean stored under the "MY_COLLECTION" preference. The list is read, extended and written
 * back whole. The activity is then marked as collected, its dialog is dismissed and its collect
 * icon switches to aicon_sc3.
 */
package flc.ast.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

import flc.ast.bean.MyCollBean;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

import weizhi.qinbizhi.zhuomian.R;

public final class HomeCollectionAddTask implements Runnable {
  public final HomeDetailsActivity activity;

  public HomeCollectionAddTask(HomeDetailsActivity homeDetailsActivity) {
    this.activity = homeDetailsActivity;
  }

  public final void run() {
    List<MyCollBean> arrayList = new ArrayList<>();
    arrayList.add(new MyCollBean(HomeDetailsActivity.imgPath));
    String string = SPUtil.getString(activity.mContext, "MY_COLLECTION", "");
    if (!TextUtils.isEmpty(string)) {
      List<MyCollBean> list = GsonUtils.fromJson(string, new AddCollListToken(this).getType());
      // A null or empty parsed list is replaced by a list holding only the new entry. Otherwise
      // the entry goes at the end, with no check for an entry that has the same path.
      if (list == null || list.size() <= 0) {
        SPUtil.putString(activity.mContext, "MY_COLLECTION", GsonUtils.toJson(arrayList));
      } else {
        list.addAll(arrayList);
        SPUtil.putString(activity.mContext, "MY_COLLECTION", GsonUtils.toJson(list));
      }
    } else {
      SPUtil.putString(activity.mContext, "MY_COLLECTION", GsonUtils.toJson(arrayList));
    }
    HomeDetailsActivity.setIsColl(activity, true);
    activity.dismissDialog();
    activity.mDataBinding.ivHomeDetailsColl.setImageResource(R.drawable.aicon_sc3);
  }
}
