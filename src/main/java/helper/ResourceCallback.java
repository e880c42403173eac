package helper;

import callback.ResultCallback;

import flc.ast.activity.WallpaperMoreActivity;

import java.util.List;

/**
 * Fills the more screen's grid with a loaded page of pageSize items.
 */
public final class ResourceCallback implements ResultCallback {
    public final WallpaperMoreActivity activity;
    public final int pageSize;

    public ResourceCallback(WallpaperMoreActivity activity, int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        // Data that is not a List throws here, before success is checked.
        List list = (List) data;
        // A failed request leaves the grid as it was.
        if (!success || list == null) return;
        // setList replaces the grid's items, so only the page just loaded is shown.
        WallpaperMoreActivity.getMoreAdapter(activity).setList(list);
    }
}
