package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;

import app.wallpaper.VideoWallpaperService;

import flc.ast.activity.HomeDetailsActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

/** Job 6: a GIF becomes an mp4 through MediaLoader and is offered as the app's live wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class LoadTaskTest {
    private HomeDetailsActivity activity;

    @Before
    public void setUp() {
        // The host's stand-in H.264 encoder passes frames through; its buffers must hold one frame.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        activity = Robolectric.buildActivity(HomeDetailsActivity.class).get();
    }

    @Test
    public void gifBecomesMp4AndLiveWallpaperRequest() throws Exception {
        File gif = new File(activity.getCacheDir(), "wall.gif");
        ImageIO.write(new BufferedImage(20, 12, BufferedImage.TYPE_INT_RGB), "gif", gif);
        File mp4 = convert(gif);

        assertTrue(mp4.length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.getAction());
        ComponentName service = request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
    }

    @Test
    public void unreadableSourceEndsInError() throws Exception {
        File notGif = new File(activity.getCacheDir(), "broken.gif");
        Files.write(notGif.toPath(), "not a gif".getBytes());
        convert(notGif);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Runs the activity's GIF path: dialog, MediaLoader with a kind 5 callback, callbacks delivered. */
    private File convert(File source) throws Exception {
        File mp4 = new File(activity.getCacheDir(), "out.mp4");
        activity.showDialog("Setting");
        long done = ExecutorHolder.instance == null ? 0 : ExecutorHolder.instance.executor.getCompletedTaskCount();
        MediaLoader loader = new MediaLoader(mp4.getPath());
        loader.addSource(activity, Uri.fromFile(source));
        loader.listener = new MediaCallback(activity, mp4.getPath(), 5);
        loader.start();
        ThreadPoolExecutor executor = ExecutorHolder.instance.executor;
        for (int i = 0; i < 500 && executor.getCompletedTaskCount() == done; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return mp4;
    }
}
