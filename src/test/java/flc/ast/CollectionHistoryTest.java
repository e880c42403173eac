/*
 * Checks the collection and browsing-history screens, using images from the started resource
 * server. Entries are added through HomeDetailsActivity, and the tests read back what each list
 * adapter holds. Entries are made while the list screen is paused and observed after resume, so
 * the tests depend on both screens reloading on resume. Collection keeps the order items were
 * added and drops an item that details uncollects. History lists the newest visit first, moves a
 * revisited item to the front and empties on clear.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.MyRecordActivity;
import flc.ast.bean.MyCollBean;
import flc.ast.bean.MyRecordBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
public class CollectionHistoryTest {

    /**
     * Each test instance starts the server and builds three distinct image urls under /img/.
     */
    private final String base = TestSupport.startServer() + "/img/";
    private final String a = base + "wall_blue.png", b = base + "wall_green.png", c = base + "wall_teal.png";

    @Test
    public void collectionShowsStoredOrderAndDropsWhatDetailsUncollects() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityController<? extends Activity> coll = open(home, R.id.tvHomeColl, MyCollActivity.class);
        assertEmpty(coll.get(), R.id.tvMyCollNoData, R.id.rvMyCollList, 0);

        // Pausing first and resuming after the visits makes the screen pick up new entries the way
        // returning to it would.
        coll.pause();
        // Each collect taps the toggle once on a fresh details screen, so a and b are collected in
        // that order.
        collect(visit(a));
        collect(visit(b));
        coll.resume();
        assertShown(coll.get(), R.id.tvMyCollNoData, R.id.rvMyCollList, a, b);

        // Row 0 opens details for a under the collection title; collecting again there toggles a
        // off.
        HomeDetailsActivity details = openItem(coll, R.id.rvMyCollList, 0, R.string.my_coll_title, a);
        collect(details);
        // Back finishes details; openItem paused coll, so this resume reloads a list holding only
        // b.
        details.findViewById(R.id.ivHomeDetailsBack).performClick();
        coll.resume();
        assertShown(coll.get(), R.id.tvMyCollNoData, R.id.rvMyCollList, b);
    }

    @Test
    public void historyShowsNewestFirstAndClearEmptiesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActivityController<? extends Activity> record = open(home, R.id.tvHomeRecord, MyRecordActivity.class);
        assertEmpty(record.get(), R.id.tvMyRecordNoData, R.id.rvMyRecordList, R.id.tvMyRecordClear);

        record.pause();
        // Visits in order a, b, c must be listed newest first: c, b, a.
        visit(a);
        visit(b);
        visit(c);
        record.resume();
        assertShown(record.get(), R.id.tvMyRecordNoData, R.id.rvMyRecordList, c, b, a);
        assertEquals(View.VISIBLE, record.get().findViewById(R.id.tvMyRecordClear).getVisibility());

        // Opening a, the oldest at position 2, counts as a new visit and moves it to the front,
        // giving a, c, b.
        openItem(record, R.id.rvMyRecordList, 2, R.string.my_record_title, a)
            .findViewById(R.id.ivHomeDetailsBack).performClick();
        record.resume();
        assertShown(record.get(), R.id.tvMyRecordNoData, R.id.rvMyRecordList, a, c, b);

        // The clear dialog is waited out without any interaction. Afterwards the list is empty and
        // the clear button is hidden again.
        record.get().findViewById(R.id.tvMyRecordClear).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEmpty(record.get(), R.id.tvMyRecordNoData, R.id.rvMyRecordList, R.id.tvMyRecordClear);
        // A freshly opened history screen must also be empty, so the clear reached the stored data
        // and not just the adapter.
        assertEmpty(open(home, R.id.tvHomeRecord, MyRecordActivity.class).get(),
            R.id.tvMyRecordNoData, R.id.rvMyRecordList, R.id.tvMyRecordClear);
    }

    /**
     * Clicks the entry, checks the started intent targets cls, then builds that screen from the
     * same intent through create, start and resume.
     */
    private static ActivityController<? extends Activity> open(Activity from, int entry, Class<? extends Activity> cls) {
        from.findViewById(entry).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started).setup();
    }

    /** A visit as the app's callers make it: statics set, then the screen started. */
    private static HomeDetailsActivity visit(String path) {
        HomeDetailsActivity.title = "Wallpaper";
        HomeDetailsActivity.imgPath = path;
        return Robolectric.buildActivity(HomeDetailsActivity.class).setup().get();
    }

    /** Taps the collect button, which toggles, and waits out the 500 ms task. */
    private static void collect(HomeDetailsActivity details) {
        details.findViewById(R.id.ivHomeDetailsColl).performClick();
        // A dialog shows while the toggle runs; its closing marks the toggle as finished.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static HomeDetailsActivity openItem(ActivityController<? extends Activity> list, int rvId, int pos,
                                                int title, String path) {
        RecyclerView rv = list.get().findViewById(rvId);
        TestSupport.tap(rv, pos);
        Intent started = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(HomeDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The list screen is paused before details is created, as the lifecycle would do, so the
        // caller's later resume reloads the list.
        list.pause();
        HomeDetailsActivity details = Robolectric.buildActivity(HomeDetailsActivity.class, started).setup().get();
        // The title comes from the list screen's string resource, so details shows which list
        // opened it.
        assertEquals(list.get().getString(title),
            ((TextView) details.findViewById(R.id.tvHomeDetailsTitle)).getText().toString());
        // Opening from a list must set the static imgPath to the tapped row's path.
        assertEquals(path, HomeDetailsActivity.imgPath);
        return details;
    }

    /**
     * A clear of 0 means the screen has no clear button, which is how the collection screen is
     * checked. When present, the empty history hides it as INVISIBLE, not GONE.
     */
    private static void assertEmpty(Activity screen, int noData, int rv, int clear) {
        assertEquals(View.VISIBLE, screen.findViewById(noData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(rv).getVisibility());
        if (clear != 0) assertEquals(View.INVISIBLE, screen.findViewById(clear).getVisibility());
    }

    private static void assertShown(Activity screen, int noData, int rvId, String... paths) {
        assertEquals(View.GONE, screen.findViewById(noData).getVisibility());
        RecyclerView rv = screen.findViewById(rvId);
        assertEquals(View.VISIBLE, rv.getVisibility());
        List<String> shown = new ArrayList<>();
        // Both adapters are BaseQuickAdapter; items are told apart by bean type, and any other
        // type fails the cast.
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            shown.add(item instanceof MyCollBean ? ((MyCollBean) item).getImgPath() : ((MyRecordBean) item).getImgPath());
        }
        assertEquals(Arrays.asList(paths), shown);
        // The count the RecyclerView sees must match the data list as well.
        assertEquals(paths.length, rv.getAdapter().getItemCount());
    }
}
