package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Sets a video as the app's live wallpaper.
 */
public final class WallpaperHelper {

    /**
     * Copies the video to the file that VideoWallpaperService plays, then opens the system's
     * live-wallpaper screen for that service, where the user confirms it.
     */
    public static void setWallpaper(Activity activity, Uri videoUri) {
        File video = VideoWallpaperService.getVideoFile(activity);
        // The copy is written beside the target, so the rename stays within one directory.
        File copy = new File(video.getPath() + ".tmp");
        try {
            // Without the video there is nothing to play, so the request is not made.
            if (!FileIOUtils.writeFileFromIS(copy, activity.getContentResolver().openInputStream(videoUri))) {
                return;
            }
        } catch (FileNotFoundException e) {
            // An unreadable uri ends quietly, with no wallpaper request.
            return;
        }
        // The rename replaces the file in one step, so a wallpaper that is playing the old video
        // keeps reading a complete file.
        copy.renameTo(video);
        // The system screen lets the user confirm or cancel; startActivity does not wait for that
        // choice.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, VideoWallpaperService.class));
        activity.startActivity(intent);
    }
}
