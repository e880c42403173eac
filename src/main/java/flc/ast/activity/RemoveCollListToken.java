/*
 * A Gson TypeToken that captures the List<MyCollBean> type and keeps the HomeCollectionRemoveTask
 * passed to it.
 */
package flc.ast.activity;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyCollBean;

import java.util.List;

class RemoveCollListToken extends TypeToken<List<MyCollBean>> {
    final HomeCollectionRemoveTask task;

    public RemoveCollListToken(HomeCollectionRemoveTask task) {
        super();
        this.task = task;
    }
}
