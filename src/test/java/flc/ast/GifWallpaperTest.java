/*
 * Runs the GIF apply path from both detail screens against the served wall_anim.gif, and against a
 * PNG under a gif-looking url. setUp starts the server, grants media and wallpaper permissions and
 * registers a pass-through AVC encoder with the MediaCodec shadow before building home. applyGif
 * empties the temp directory, taps apply and waits for a started activity. It then checks for a
 * single mp4 and a live wallpaper request. The failure test checks for no request, no download_def
 * toast and an empty temp directory.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestSupport.open;
import static flc.ast.TestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;

import app.wallpaper.VideoWallpaperService;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.WallpaperDetailsActivity;
import flc.ast.activity.WallpaperMoreActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import weizhi.qinbizhi.zhuomian.R;

/** Applying a GIF turns it into an mp4 under /temp and asks for the app's live wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class GifWallpaperTest {
    /**
     * Server root url returned by startServer, used to build the gif-looking url.
     */
    private String base;
    private HomeActivity home;

    @Before
    public void setUp() {
        base = TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.SET_WALLPAPER);
        // The host's H.264 encoder passes frames through; its buffers must hold one frame (the
        // served 60x100 GIF becomes 64x112 NV12, 10752 bytes).
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(16384, 16384, (in, out) -> out.put(in)));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void gifFromBothDetailScreensBecomesLiveWallpaper() {
        // Position 2 of the home strip is the gif; openHomeDetails likewise taps position 2 of the
        // more list.
        tap(home.findViewById(R.id.rvWallList1), 2);
        WallpaperDetailsActivity wall = open(home, WallpaperDetailsActivity.class);
        assertTrue(WallpaperDetailsActivity.getSelPath(wall).endsWith("/wall_anim.gif"));
        applyGif(wall, R.id.tvWallDetailsApply);

        HomeDetailsActivity details = openHomeDetails();
        assertTrue(HomeDetailsActivity.imgPath.endsWith("/wall_anim.gif"));
        applyGif(details, R.id.tvHomeDetailsApply);
    }

    @Test
    public void gifThatFailsToDecodeEndsWithoutRequest() {
        HomeDetailsActivity details = openHomeDetails();
        // A PNG body under a url whose extension reads "gif": the download succeeds, decoding fails.
        HomeDetailsActivity.imgPath = base + "/img/wall_blue.png?x=.gif";
        // The extension must read as gif, so the url reaches the gif branch on its name alone.
        assertEquals("gif", FileUtils.getFileExtension(HomeDetailsActivity.imgPath));
        File temp = emptyTemp();
        Dialog dialog = apply(details, R.id.tvHomeDetailsApply);
        TestSupport.waitFor(() -> !dialog.isShowing());
        // After the dialog closes, a further 300 ms passes, so a late start or toast would show up
        // before the checks.
        long until = System.currentTimeMillis() + 300;
        TestSupport.waitFor(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(details).getNextStartedActivity());
        // A failed decode must not be reported as a failed download.
        assertNotEquals(details.getString(R.string.download_def), ShadowToast.getTextOfLatestToast());
        assertEquals(0, temp.list().length);
    }

    private void applyGif(Activity screen, int applyId) {
        File temp = emptyTemp();
        Dialog dialog = apply(screen, applyId);
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertFalse(dialog.isShowing());
        // Exactly one non-empty mp4 must exist; emptyTemp beforehand matters because the first
        // test applies twice.
        File[] mp4 = temp.listFiles();
        assertEquals(1, mp4.length);
        assertTrue(mp4[0].getName().endsWith(".mp4") && mp4[0].length() > 0);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.getAction());
        // The component extra must name the app's VideoWallpaperService.
        ComponentName service = request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
    }

    private static Dialog apply(Activity screen, int applyId) {
        screen.findViewById(applyId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static File emptyTemp() {
        File temp = new File(PathUtils.getInternalAppFilesPath() + "/temp");
        // Empties the internal temp directory so that later file counts see only what this apply
        // wrote.
        FileUtils.deleteAllInDir(temp);
        return temp;
    }

    private HomeDetailsActivity openHomeDetails() {
        // Reaches HomeDetailsActivity through the first kind's more list, at position 2.
        home.findViewById(R.id.ivWallKind1).performClick();
        WallpaperMoreActivity more = open(home, WallpaperMoreActivity.class);
        tap(more.findViewById(R.id.rvWallMoreList), 2);
        return open(more, HomeDetailsActivity.class);
    }
}
