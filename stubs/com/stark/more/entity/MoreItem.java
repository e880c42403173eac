// Stand-in for the maker's "more" module com.stark.more (not served): one row of
// MoreInfoActivity's list.
package com.stark.more.entity;

import android.content.Intent;

import com.stark.more.MoreInfoActivity;

/**
 * A titled row whose action starts the intent it holds.
 */
public class MoreItem {

    private final String title;
    private final Intent intent;

    public MoreItem(String title, Intent intent) {
        this.title = title;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public void action(MoreInfoActivity activity) {
        activity.startActivity(intent);
    }
}
