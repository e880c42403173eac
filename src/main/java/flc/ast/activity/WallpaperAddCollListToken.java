package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyCollBean;

import java.util.List;

/**
 * Type token naming List<MyCollBean> so Gson can read the saved favourites in WallpaperCollectionAddTask.
 */
class WallpaperAddCollListToken extends TypeToken<List<MyCollBean>> {
    /**
     * TypeToken takes the list type from this subclass's declaration, so this field plays no part
     * in parsing.
     */
    final WallpaperCollectionAddTask task;

    public WallpaperAddCollListToken(WallpaperCollectionAddTask task) {
        this.task = task;
    }
}
