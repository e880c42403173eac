package task;

import android.app.Activity;
import android.content.Intent;

import flc.ast.activity.SelImgActivity;

/**
 * One delayed task class for several screens. kind picks the action and decides what type target
 * is cast to, so the two must match.
 */
public final class ImgSelectTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String path;

    public ImgSelectTask(int kind, Object target, String path) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final void run() {
        // Only kind 4 acts; every other kind returns without touching target.
        switch (kind) {
            case 4: {
                // Hands the cropped image path back to whoever opened the album.
                SelImgActivity activity = (SelImgActivity) target;
                // The dialog is dismissed before finish so its window does not outlive the
                // activity.
                activity.dismissDialog();
                Intent intent = new Intent();
                // The key must match the one the caller reads from the result intent.
                intent.putExtra("ICON_PATH", path);
                // The result is set before finish so the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
