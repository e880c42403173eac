package flc.ast.activity;

import callback.ResultCallback;

import java.util.List;

/**
 * Handles a page of icon results for the selection list.
 */
public final class SelIconResultCallback implements ResultCallback {
  public final SelIconActivity activity;

  public SelIconResultCallback(SelIconActivity selIconActivity) {
    this.activity = selIconActivity;
  }

  public void onResult(boolean z, String str, Object obj) {
    List list = (List) obj;
    // A failed or empty page leaves the adapter untouched, so earlier pages stay visible.
    if (z && list != null && list.size() != 0) {
      SelIconActivity selIconActivity = this.activity;
      // The first page replaces the adapter data, later pages are appended
      if (SelIconActivity.getPage(selIconActivity) == 0) {
        SelIconActivity.getAdapter(selIconActivity).setNewInstance(list);
      } else {
        SelIconActivity.getAdapter(selIconActivity).addData(list);
      }
    }
  }
}
