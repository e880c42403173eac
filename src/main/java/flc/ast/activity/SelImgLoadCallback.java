/*
 * doBackground calls MediaLoader.loadMedia with kind 1 for SelImgActivity. accept puts a non-empty
 * result into the adapter and shows the list. An empty result hides the list and shows the no-data
 * image instead.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

public final class SelImgLoadCallback implements RxUtil.Callback<List> {
  public final SelImgActivity activity;

  public SelImgLoadCallback(SelImgActivity selImgActivity) {
    this.activity = selImgActivity;
  }

  public final void accept(List list) {
    // Exactly one of the list and the empty view shows.
    if (list.size() > 0) {
      SelImgActivity.getSelImgAdapter(activity).setList(list);
      activity.mDataBinding.rvSelImgList.setVisibility(View.VISIBLE);
      activity.mDataBinding.ivSelImgNoData.setVisibility(View.GONE);
      return;
    }
    // On an empty result the adapter keeps its previous items; only the visibility of the views
    // changes.
    activity.mDataBinding.rvSelImgList.setVisibility(View.GONE);
    activity.mDataBinding.ivSelImgNoData.setVisibility(View.VISIBLE);
  }

  public final void doBackground(ObservableEmitter observableEmitter) {
    observableEmitter.onNext(MediaLoader.loadMedia(this.activity.mContext, 1));
  }
}
