/*
 * A Gson TypeToken that captures the List<MyCollBean> type and keeps the HomeCollectionAddTask
 * passed to it.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyCollBean;

import java.util.List;

class AddCollListToken extends TypeToken<List<MyCollBean>> {
    final HomeCollectionAddTask task;

    public AddCollListToken(HomeCollectionAddTask task) {
        super();
        this.task = task;
    }
}
