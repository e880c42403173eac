package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import stark.server.ResServer;

/**
 * Shared steps of the screen tests: the stand-in resource server and waiting for work that
 * answers on the main thread.
 */
public final class TestSupport {

    /** Starts the stand-in resource server on a free loopback port, once per run. */
    public static String startServer() {
        try {
            // Port 0 lets the system pick a free port. The returned string is the base url that
            // tests put in front of paths such as /img/.
            return ResServer.start(0);
        } catch (java.io.IOException e) {
            // Wrapped so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, moving its clock on 100 ms a step so delayed posts run too, until the
     * condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idleFor also moves Robolectric's clock, so posts delayed by up to 100 ms run on each
            // step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            // The ten seconds are wall time, not looper time.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Network replies come on real threads; the pause gives them time to post back
                // between looper steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sets up the screen that the activity started last, after checking it is of the given class. */
    public static <A extends Activity> A open(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This fails early if a different screen was started. If nothing was started,
        // getNextStartedActivity gives null and this line throws.
        Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Installs an app whose launcher activity is pkg + ".Main". */
    public static void installApp(String pkg, String label, boolean system) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ApplicationInfo a = info.applicationInfo = new ApplicationInfo();
        a.packageName = pkg;
        // A plain label, so no resources are needed to name the app.
        a.nonLocalizedLabel = label;
        // FLAG_SYSTEM decides which of SelAppActivity's lists the app lands in.
        a.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        // The MAIN/LAUNCHER filter lets the app be found by a launcher query.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /** The list's item view at the position, once it is shown. */
    public static View item(RecyclerView rv, int pos) {
        // findViewHolderForAdapterPosition gives null until that position is bound.
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the list's item at the position once it is shown. */
    public static void tap(RecyclerView rv, int pos) {
        item(rv, pos).performClick();
    }
}
