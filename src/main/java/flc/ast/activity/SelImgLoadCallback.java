package flc.ast.activity;

import flc.ast.databinding.ActivitySelImgBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.RxUtil;

/**
 * Loads media from the device and shows either the list or the no-data view.
 */
public final class SelImgLoadCallback implements RxUtil.Callback {
  public final SelImgActivity activity;

  public SelImgLoadCallback(SelImgActivity selImgActivity) {
    this.activity = selImgActivity;
  }

  public final void accept(Object obj) {
    List list = (List) obj;
    int size = list.size();
    SelImgActivity selImgActivity = this.activity;
    // View visibility 0 is VISIBLE and 8 is GONE, so exactly one of the list and the empty view
    // shows.
    if (size > 0) {
      SelImgActivity.getSelImgAdapter(selImgActivity).setList(list);
      ((ActivitySelImgBinding) selImgActivity.mDataBinding).rvSelImgList.setVisibility(0);
      ((ActivitySelImgBinding) selImgActivity.mDataBinding).ivSelImgNoData.setVisibility(8);
      return;
    }
    ((ActivitySelImgBinding) selImgActivity.mDataBinding).rvSelImgList.setVisibility(8);
    ((ActivitySelImgBinding) selImgActivity.mDataBinding).ivSelImgNoData.setVisibility(0);
  }

  public final void doBackground(ObservableEmitter observableEmitter) {
    // The 1 passed to loadMedia picks which kind of media is loaded.
    observableEmitter.onNext(MediaLoader.loadMedia(this.activity.mContext, 1));
  }
}
