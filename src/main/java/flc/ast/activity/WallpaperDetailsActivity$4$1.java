package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyCollBean;

import java.util.List;

/**
 * Type token naming List<MyCollBean> so Gson can read the saved favourites in WallpaperCollectionAddTask.
 */
class WallpaperDetailsActivity$4$1 extends TypeToken<List<MyCollBean>> {
    final WallpaperCollectionAddTask this$1;

    public WallpaperDetailsActivity$4$1(WallpaperCollectionAddTask collAddTask) {
        this$1 = collAddTask;
    }
}
