package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyCollBean;

import java.util.List;

/**
 * Type token naming List<MyCollBean> so Gson can read the saved favourites in CollCancelTask.
 */
class WallpaperDetailsActivity$3$1 extends TypeToken<List<MyCollBean>> {
    final CollCancelTask this$1;

    public WallpaperDetailsActivity$3$1(CollCancelTask collCancelTask) {
        this$1 = collCancelTask;
    }
}
