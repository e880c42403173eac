/*
 * Plays the mp4 kept in the app's files directory as a looping, muted live wallpaper. Each engine
 * builds its own MediaPlayer when its surface appears, plays only while visible, and frees the
 * player when the surface goes away; a null player means there is nothing to play, and the later
 * callbacks check for it.
 */
package app.wallpaper;

import android.content.Context;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * Live wallpaper that plays the video stored by WallpaperHelper, looping and muted.
 */
public class VideoWallpaperService extends WallpaperService {

    /**
     * WallpaperHelper writes this same file through a temporary copy and a rename, so the name
     * must match there.
     */
    static File getVideoFile(Context context) {
        return new File(context.getFilesDir(), "live_wallpaper.mp4");
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private final class VideoEngine extends Engine {
        private MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            player = new MediaPlayer();
            // The player draws each decoded frame straight into the wallpaper's surface.
            player.setSurface(holder.getSurface());
            player.setLooping(true);
            player.setVolume(0f, 0f);
            try {
                player.setDataSource(getVideoFile(VideoWallpaperService.this).getPath());
                player.prepare();
            } catch (IOException e) {
                // No playable video: the wallpaper stays blank.
                player.release();
                player = null;
                return;
            }
            // The surface can be created while the wallpaper is hidden; onVisibilityChanged then
            // starts playback later.
            if (isVisible()) {
                player.start();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Playing only while visible saves battery behind apps.
            if (player == null) {
                return;
            }
            if (visible) {
                player.start();
            } else {
                player.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // The player is released before super so it stops drawing before the surface is torn
            // down, and it is set to null so later visibility changes skip it.
            if (player != null) {
                player.release();
                player = null;
            }
            super.onSurfaceDestroyed(holder);
        }
    }
}
