/*
 * Checks the home screen's three wallpaper lists against what ResServer answers, and the screens
 * their rows open. loadedHome builds HomeActivity and waits until each list has bound position 2.
 * served fetches the same first page of 20 from the server over HTTP, so expected urls come from
 * the server itself. Opened screens are checked by the intent's class and by static fields on
 * WallpaperDetailsActivity and HomeDetailsActivity. The no-server test stops ResServer and
 * restarts it in a finally block, so later tests find it running.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.activity.WallpaperMoreActivity;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.utils.FileUtil;
import stark.common.bean.StkResBean;
import stark.server.ResServer;

import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTabTest {
    /**
     * Index i in LISTS, KINDS and MORES refers to the same kind: its list, its kind image and its
     * more row.
     */
    private static final int[] LISTS = {R.id.rvWallList1, R.id.rvWallList2, R.id.rvWallList3};
    private static final int[] KINDS = {R.id.ivWallKind1, R.id.ivWallKind2, R.id.ivWallKind3};
    private static final int[] MORES = {R.id.llWallMore1, R.id.llWallMore2, R.id.llWallMore3};

    @Test
    public void listsShowServerItemsAndTempFolderIsEmptied() throws Exception {
        String base = TestSupport.startServer();
        // Creates a file in the temp folder before home starts; home is then expected to delete it
        // and leave the folder empty.
        File old = new File(FileUtil.generateFilePath("/temp", ".png"));
        assertTrue(old.createNewFile());
        HomeActivity home = loadedHome();
        assertFalse(old.exists());
        assertEquals(0, old.getParentFile().list().length);

        // One tag per list, in LISTS order; each adapter's urls must equal the server's answer in
        // the same order.
        String[] tags = {"kLfILgRu6q3", "cXZ8Yr4WpoP", "sVUOtFaTIUP"};
        for (int i = 0; i < 3; i++) {
            List<String> urls = urls(adapter(home, LISTS[i]).getData());
            assertEquals(served(base, tags[i]), urls);
            // Every item url must point at the server's image path, base + "/img/".
            for (String url : urls) assertTrue(url, url.startsWith(base + "/img/"));
        }
    }

    @Test
    public void kindImageOpensMoreGridWhoseItemOpensHomeDetails() throws Exception {
        String base = TestSupport.startServer();
        HomeActivity home = loadedHome();
        String[] tags = {"lBTiKuSBPou", "wbFp6AJREOh", "4dbqbhDsBS2"};
        int[] titles = {R.string.wall_kind1, R.string.wall_kind2, R.string.wall_kind3};
        int[] headers = {R.drawable.aimg_zxbz, R.drawable.aimg_zrbz, R.drawable.aimg_zxdt};
        for (int i = 0; i < 3; i++) {
            home.findViewById(KINDS[i]).performClick();
            WallpaperMoreActivity more = TestSupport.open(home, WallpaperMoreActivity.class);
            ImageView header = more.findViewById(R.id.ivWallMoreImg);
            // The header is identified by the resource id its drawable was created from.
            assertEquals(headers[i], shadowOf(header.getDrawable()).getCreatedFromResId());
            RecyclerView grid = more.findViewById(R.id.rvWallMoreList);
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            List<String> expected = served(base, tags[i]);
            // Waiting until item 1 is bound ensures the grid has loaded and can be clicked.
            TestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
            assertEquals(expected, urls(((BaseQuickAdapter<StkResBean, ?>) grid.getAdapter()).getData()));

            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent started = shadowOf(more).getNextStartedActivity();
            assertEquals(HomeDetailsActivity.class.getName(), started.getComponent().getClassName());
            // HomeDetailsActivity takes its title and image from static fields, which the grid tap
            // sets before starting it.
            assertEquals(more.getString(titles[i]), HomeDetailsActivity.title);
            assertEquals(expected.get(1), HomeDetailsActivity.imgPath);
        }
    }

    @Test
    public void moreRowAndItemOpenDetailsAtListAndPosition() {
        TestSupport.startServer();
        HomeActivity home = loadedHome();
        for (int i = 0; i < 3; i++) {
            BaseQuickAdapter<StkResBean, ?> adapter = adapter(home, LISTS[i]);
            home.findViewById(MORES[i]).performClick();
            // The more row opens details at position 0, holding the very list object the adapter
            // shows, not a copy.
            assertDetails(home, i, 0, adapter.getData());

            RecyclerView list = home.findViewById(LISTS[i]);
            // Tapping item 2 opens details at position 2 with the same list.
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            assertDetails(home, i, 2, adapter.getData());
        }
    }

    @Test
    public void moreRowOpensNothingWithoutServer() {
        ResServer.stop();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Idles for 1.5 seconds, so the failed loads settle before checking that the lists
            // stay empty.
            long until = System.currentTimeMillis() + 1500;
            TestSupport.waitFor(() -> System.currentTimeMillis() > until);
            for (int i = 0; i < 3; i++) {
                assertEquals(0, adapter(home, LISTS[i]).getData().size());
                home.findViewById(MORES[i]).performClick();
                // With empty lists, a more row starts nothing.
                assertNull(shadowOf(home).getNextStartedActivity());
            }
        } finally {
            // Restarting in finally keeps the server up for other tests in the same run, even when
            // an assertion fails.
            TestSupport.startServer();
        }
    }

    /** Starts HomeActivity and waits until its three lists show their first items. */
    private static HomeActivity loadedHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int id : LISTS) {
            RecyclerView list = home.findViewById(id);
            // A bound position 2 means at least three items have loaded and been laid out.
            TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        }
        return home;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<StkResBean, ?> adapter(HomeActivity home, int listId) {
        return (BaseQuickAdapter<StkResBean, ?>) ((RecyclerView) home.findViewById(listId)).getAdapter();
    }

    private static void assertDetails(HomeActivity home, int kind, int pos, List<StkResBean> list) {
        // getNextStartedActivity consumes the intent, so each call checks only the start just
        // made.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(kind, WallpaperDetailsActivity.kind);
        assertEquals(pos, WallpaperDetailsActivity.defPos);
        assertSame(list, WallpaperDetailsActivity.listWall);
    }

    private static List<String> urls(List<StkResBean> beans) {
        List<String> urls = new ArrayList<>();
        for (StkResBean bean : beans) urls.add(bean.getUrl());
        return urls;
    }

    /** The item urls the server answers for the first page of 20 of a tag. */
    private static List<String> served(String base, String tag) throws Exception {
        // Asks for page 0 with size 20, matching the first page the lists load.
        URL url = new URL(base + "/api/tag/getTagResourceList/" + tag + "?page=0&pageSize=20");
        List<String> urls = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            for (JsonElement item : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data")) {
                urls.add(item.getAsJsonObject().get("url").getAsString());
            }
        }
        // A non-empty answer is required, so two empty lists cannot pass the equality check.
        assertFalse(urls.isEmpty());
        return urls;
    }
}
