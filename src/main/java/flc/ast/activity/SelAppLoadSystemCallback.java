/*
 * doBackground collects the system apps that have a launch intent. accept then dismisses the
 * activity's dialog and puts that list into its system-app adapter.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.AppUtil;
import stark.common.basic.utils.RxUtil;

public final class SelAppLoadSystemCallback implements RxUtil.Callback<List> {
  public final SelAppActivity activity;

  public SelAppLoadSystemCallback(SelAppActivity selAppActivity) {
    this.activity = selAppActivity;
  }

  public final void accept(List list) {
    activity.dismissDialog();
    SelAppActivity.getSystemAdapter(activity).setList(list);
  }

  public final void doBackground(ObservableEmitter observableEmitter) {
    observableEmitter.onNext(AppUtil.getSystemPackagesWithLaunchIntent());
  }
}
