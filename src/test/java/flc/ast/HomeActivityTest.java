/*
 * Checks that HomeActivity switches between WallpaperFragment and IconFragment. It also checks
 * that the collection, history and settings entries each start the expected screen, whose back
 * button then finishes it. The three arrays are index-aligned as entry id, back button id and
 * target class.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MyCollActivity;
import flc.ast.activity.MyRecordActivity;
import flc.ast.activity.SettingsActivity;
import flc.ast.fragment.IconFragment;
import flc.ast.fragment.WallpaperFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void homeSwitchesTabsAndOpensEntriesThatBackCloses() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment wallpaper = fragment(home, WallpaperFragment.class);
        Fragment icon = fragment(home, IconFragment.class);
        // The wallpaper tab is the one showing at start.
        assertTrue(wallpaper.isVisible());
        assertFalse(icon.isVisible());

        home.findViewById(R.id.tvHomeIcon).performClick();
        assertTrue(icon.isVisible());
        assertFalse(wallpaper.isVisible());
        home.findViewById(R.id.tvHomeWallpaper).performClick();
        assertTrue(wallpaper.isVisible());

        int[] entries = {R.id.tvHomeColl, R.id.tvHomeRecord, R.id.tvHomeSettings};
        int[] backs = {R.id.ivMyCollBack, R.id.ivMyRecordBack, R.id.ivSettingsBack};
        Class<?>[] screens = {MyCollActivity.class, MyRecordActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // asSubclass turns Class<?> into an activity class for buildActivity, and the started
            // intent is passed through so the screen gets what home sent.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            screen.findViewById(backs[i]).performClick();
            // Back must finish the screen rather than start another.
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Both fragments are held by the support manager at once, with only one visible. The first
     * instance of the type is returned, and the test fails if there is none.
     */
    private static Fragment fragment(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getSimpleName() + " missing");
    }
}
