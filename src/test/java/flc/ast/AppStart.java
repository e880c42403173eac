/*
 * Renders HomeActivity in native graphics mode so that drawing produces real pixels. Once content
 * has had time to load, the test captures the whole decor view.
 */
package flc.ast;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.HomeActivity;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import weizhi.qinbizhi.zhuomian.R;

/**
 * The README's start command (not part of the test run): starts the stand-in resource server,
 * launches HomeActivity on Robolectric and saves a screenshot to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        System.out.println("Resource server at " + TestSupport.startServer());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView list = home.findViewById(R.id.rvWallList1);
        // Waits for the first wallpaper strip to hold items before starting the fixed pause.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A further two seconds lets image loads finish drawing; waitFor acts as a sleep here by
        // polling the clock.
        long shown = System.currentTimeMillis() + 2000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > shown);
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; visible() above attached the window so
        // that size is set.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, so a target directory must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot saved to target/home.png");
    }
}
