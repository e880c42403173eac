package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyCollBean;

import java.util.List;

/**
 * Type token naming List<MyCollBean> so Gson can read the saved favourites in WallpaperCollectionRemoveTask.
 */
class WallpaperDetailsActivity$3$1 extends TypeToken<List<MyCollBean>> {
    final WallpaperCollectionRemoveTask this$1;

    public WallpaperDetailsActivity$3$1(WallpaperCollectionRemoveTask collCancelTask) {
        this$1 = collCancelTask;
    }
}
