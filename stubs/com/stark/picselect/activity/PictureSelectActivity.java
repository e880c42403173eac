// Stand-in for the maker's picture selector module com.stark.picselect (not served): the picker
// screen that its fragments and the media copy task report to.
package com.stark.picselect.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the media the user selected, and shows the copy progress and the selection count in its
 * title.
 */
public class PictureSelectActivity extends AppCompatActivity {

    private final List<SelectMediaEntity> mSelectedList = new ArrayList<>();

    /**
     * Shows the copy progress; the copy task calls this from a worker thread.
     */
    public void setProgress(int progress, int index) {
        runOnUiThread(() -> setTitle("Copying item " + (index + 1) + ": " + progress + "%"));
    }

    /**
     * Drops the items that are no longer checked, so the rest are numbered 1..n in selection
     * order, and shows the count.
     */
    public void refreshAllPosition() {
        Iterator<SelectMediaEntity> iterator = mSelectedList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isChecked()) iterator.remove();
        }
        setTitle(mSelectedList.size() + " selected");
    }
}
