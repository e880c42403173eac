/*
 * doBackground collects the non-system apps that have a launch intent, and accept hands the list
 * to the activity's download adapter. Unlike the system-app loader, it does not dismiss the
 * dialog.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.AppUtil;
import stark.common.basic.utils.RxUtil;

public final class SelAppLoadUserCallback implements RxUtil.Callback<List> {
  public final SelAppActivity activity;

  public SelAppLoadUserCallback(SelAppActivity selAppActivity) {
    this.activity = selAppActivity;
  }

  public final void accept(List list) {
    SelAppActivity.getDownloadAdapter(this.activity).setList(list);
  }

  public final void doBackground(ObservableEmitter observableEmitter) {
    observableEmitter.onNext(AppUtil.getNoSystemPackagesWithLaunchIntent());
  }
}
