package flc.ast.activity;

import callback.ResultCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Handles a page of icon results for the selection list, and the pull to refresh (page 0) and load
 * more (next page) of its refresh layout.
 */
public final class SelIconResultCallback implements ResultCallback, OnRefreshLoadMoreListener {
  public final SelIconActivity activity;

  public SelIconResultCallback(SelIconActivity selIconActivity) {
    this.activity = selIconActivity;
  }

  public void onResult(boolean success, String msg, Object data) {
    List list = (List) data;
    // A failed or empty page leaves the adapter untouched, so earlier pages stay visible.
    if (success && list != null && list.size() != 0) {
      // The first page replaces the adapter data, later pages are appended
      if (SelIconActivity.getPage(activity) == 0) {
        SelIconActivity.getAdapter(activity).setNewInstance(list);
      } else {
        SelIconActivity.getAdapter(activity).addData(list);
      }
    }
  }

  public void onRefresh(RefreshLayout refreshLayout) {
    SelIconActivity.setPage(this.activity, 0);
    SelIconActivity.callGetData(this.activity);
    refreshLayout.finishRefresh(SelIconActivity.getRefreshTime(this.activity));
  }

  public void onLoadMore(RefreshLayout refreshLayout) {
    SelIconActivity.setPage(this.activity, SelIconActivity.getPage(this.activity) + 1);
    SelIconActivity.callGetData(this.activity);
    refreshLayout.finishLoadMore(SelIconActivity.getRefreshTime(this.activity));
  }
}
