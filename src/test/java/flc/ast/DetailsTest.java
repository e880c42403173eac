/*
 * Exercises both detail screens: single selection in the wallpaper strip, the collect toggle
 * persisting under MY_COLLECTION across reopening, and browsing history under BROWSING_HISTORY. It
 * also covers download, share, preview and apply. Screens are reached through TestSupport.open and
 * tap. Results are checked through toasts, started intents, the public pictures directory and the
 * shadow wallpaper manager. Reopened screens read collected state back from shared preferences, so
 * the icon reflects what an earlier toggle stored.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestSupport.open;
import static flc.ast.TestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.PreviewActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.activity.WallpaperMoreActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.server.ResServer;

import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void wallpaperDetailsSelectsAndCollectsAcrossReopening() {
        TestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView wallList = home.findViewById(R.id.rvWallList1);
        // Waits until position 2 has a view holder, so at least three items are bound before the
        // more button opens details.
        TestSupport.waitFor(() -> wallList.findViewHolderForAdapterPosition(2) != null);
        home.findViewById(R.id.llWallMore1).performClick();
        WallpaperDetailsActivity details = open(home, WallpaperDetailsActivity.class);
        // listWall is static; the test reads selection state straight from it.
        List<StkResBean> list = WallpaperDetailsActivity.listWall;
        // Opening through the more button selects the first item.
        assertTrue(list.get(0).isSelected());

        // Tapping position 2 must move the single selection off item 0.
        tap(details.findViewById(R.id.rvWallDetailsList), 2);
        assertFalse(list.get(0).isSelected());
        assertTrue(list.get(2).isSelected());
        String url = list.get(2).getUrl();
        // getSelPath takes the activity and must report the url of the selected item.
        assertEquals(url, WallpaperDetailsActivity.getSelPath(details));
        toggleColl(details, R.id.ivWallDetailsColl, url, true);

        // Tapping the same wallpaper from home reopens details. Its icon shows the collected
        // drawable because the state was stored, and the toggle is then undone.
        tap(wallList, 2);
        WallpaperDetailsActivity again = open(home, WallpaperDetailsActivity.class);
        assertEquals(R.drawable.aicon_sc3, icon(again, R.id.ivWallDetailsColl));
        toggleColl(again, R.id.ivWallDetailsColl, url, false);
    }

    @Test
    public void wallpaperDetailsDownloadsSharesPreviewsAndApplies() {
        TestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.rvWallList1), 0);
        WallpaperDetailsActivity details = open(home, WallpaperDetailsActivity.class);
        String url = WallpaperDetailsActivity.getSelPath(details);
        actions(details, url, R.id.ivWallDetailsDownload, R.id.ivWallDetailsShare,
                R.id.tvWallDetailsPreview, R.id.tvWallDetailsApply);

        // With the server stopped, download must fail with download_def. The finally restarts the
        // server even if the wait fails, so later tests find it running.
        ResServer.stop();
        try {
            details.findViewById(R.id.ivWallDetailsDownload).performClick();
            waitToast(R.string.download_def);
        } finally {
            TestSupport.startServer();
        }
    }

    @Test
    public void homeDetailsRecordsVisitsCollectsAndActs() {
        TestSupport.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ivWallKind1).performClick();
        WallpaperMoreActivity more = open(home, WallpaperMoreActivity.class);
        String[] urls = new String[2];
        // Visits positions 0, 1, 0, storing each url by position; only position 1 is collected,
        // during its visit.
        for (int pos : new int[]{0, 1, 0}) {
            tap(more.findViewById(R.id.rvWallMoreList), pos);
            HomeDetailsActivity details = open(more, HomeDetailsActivity.class);
            urls[pos] = HomeDetailsActivity.imgPath;
            if (pos == 1) toggleColl(details, R.id.ivHomeDetailsColl, urls[1], true);
        }
        String history = sp("BROWSING_HISTORY");
        // After visits 0, 1, 0 the stored string lists urls[1] before urls[0], each once, so the
        // revisit moved urls[0] instead of adding a copy.
        assertTrue(history.indexOf(urls[1]) < history.indexOf(urls[0]));
        assertEquals(history.indexOf(urls[0]), history.lastIndexOf(urls[0]));
        assertEquals(history.indexOf(urls[1]), history.lastIndexOf(urls[1]));

        tap(more.findViewById(R.id.rvWallMoreList), 1);
        HomeDetailsActivity again = open(more, HomeDetailsActivity.class);
        // Reopening position 1 shows the collected icon, and the toggle then removes it before the
        // four actions run.
        assertEquals(R.drawable.aicon_sc3, icon(again, R.id.ivHomeDetailsColl));
        toggleColl(again, R.id.ivHomeDetailsColl, urls[1], false);
        actions(again, urls[1], R.id.ivHomeDetailsDownload, R.id.ivHomeDetailsShare,
                R.id.tvHomeDetailsPreview, R.id.tvHomeDetailsApply);
    }

    // Download, share, preview and apply on a still image, by the four button ids.
    private void actions(Activity details, String url, int download, int share, int preview, int apply) {
        // SET_WALLPAPER is needed for apply; the media permissions are granted before download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.SET_WALLPAPER);
        details.findViewById(download).performClick();
        waitToast(R.string.download_suc);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // At least one file must be in the public pictures directory, and the first one listed
        // must be a png.
        assertTrue(saved.length > 0 && saved[0].getName().endsWith(".png"));

        details.findViewById(share).performClick();
        // Share must start a chooser wrapping an ACTION_SEND that carries the image url as text.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        details.findViewById(preview).performClick();
        PreviewActivity shown = open(details, PreviewActivity.class);
        // The preview image loads asynchronously, so the test waits for a drawable before pressing
        // back.
        TestSupport.waitFor(() -> ((ImageView) shown.findViewById(R.id.ivPreviewImg)).getDrawable() != null);
        shown.findViewById(R.id.ivPreviewBack).performClick();
        assertTrue(shown.isFinishing());

        details.findViewById(apply).performClick();
        waitToast(R.string.set_wall_suc);
        // Apply must leave a system wallpaper bitmap, read back through the shadow.
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    private void toggleColl(Activity details, int id, String url, boolean collect) {
        details.findViewById(id).performClick();
        // Waits until the stored MY_COLLECTION string contains url exactly when collect is true.
        // The icon must then be aicon_sc3 if collected, aicon_sc otherwise.
        TestSupport.waitFor(() -> sp("MY_COLLECTION").contains(url) == collect);
        assertEquals(collect ? R.drawable.aicon_sc3 : R.drawable.aicon_sc, icon(details, id));
    }

    private static int icon(Activity a, int id) {
        // The shadow records the resource id a drawable was created from, which identifies the
        // icon the view shows.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void waitToast(int res) {
        // Polls until the latest toast's text equals the resource string; a null toast never
        // matches.
        TestSupport.waitFor(() -> app.getString(res).equals(toast()));
    }

    // utilcode's ToastUtils writes the text into the toast's own view.
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null before any toast has been shown.
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private String sp(String key) {
        // An empty default lets callers use contains and indexOf without a null check.
        return SPUtil.getString(app, key, "");
    }
}
