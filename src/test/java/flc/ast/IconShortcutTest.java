/*
 * Drives the home screen's icon tab under Robolectric and checks that picking an app and an icon
 * ends in a pinned launcher shortcut, or in a refusal toast. setUp starts ResServer, builds
 * HomeActivity, installs one system-flagged app and one plain app, switches pin support on, and
 * opens the icon tab. Tests tap list items through each adapter's click listener and pass activity
 * results between screens with receiveResult. They confirm through the create helper, then check
 * the outcome with assertPinned or assertRefused. Icons are compared by the colour of their centre
 * pixel against images read from ResServer's img resources.
 */
package flc.ast;

import static flc.ast.TestSupport.open;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import flc.ast.activity.*;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import stark.common.bean.StkResBean;
import stark.server.ResServer;
import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
public class IconShortcutTest {
    /**
     * The test expects the system-flagged CLOCK alone in SYS and NOTES in USER, matching the flags
     * passed to installApp.
     */
    private static final int SYS = R.id.rvSelAppList1, USER = R.id.rvSelAppList2, ICONS = R.id.rvSelIconList;
    private static final String CLOCK = "com.sys.clock", NOTES = "com.user.notes";
    /**
     * Set in setUp; assertPinned and assertRefused read its pinned list to see whether a create
     * step pinned anything.
     */
    private ShortcutManager shortcuts;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.installApp(CLOCK, "Clock", true);
        TestSupport.installApp(NOTES, "Notes", false);
        // Pin requests are reported as supported on the same manager the assertions read, before
        // the icon tab is opened.
        shadowOf(shortcuts = home.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(true);
        home.findViewById(R.id.tvHomeIcon).performClick();
    }

    @Test
    public void listsFillAndPickerTabsPageAndRefresh() {
        // Each of the four icon lists on the tab is expected to fill with 10 items.
        for (int id : new int[] {R.id.rvIconList1, R.id.rvIconList2, R.id.rvIconList3, R.id.rvIconList4}) {
            waitFor(() -> adapter(home, id).getItemCount() == 10);
        }
        home.findViewById(R.id.rlIconMore3).performClick();
        SelIconActivity picker = open(home, SelIconActivity.class);
        // firstUrl stays empty until exactly 20 items are loaded, so a partly filled page cannot
        // satisfy this wait.
        waitFor(() -> firstUrl(picker).contains("icon_green.png?n=1"));
        picker.findViewById(R.id.tvSelIconKind1).performClick();
        waitFor(() -> firstUrl(picker).contains("icon_red.png?n=1"));

        RefreshLayout refresh = picker.findViewById(R.id.refreshMore);
        // The listener is read from the refresh layout's private field, so load-more and refresh
        // can be called without a swipe.
        SelIconResultCallback listener = ReflectionHelpers.getField(refresh, "mLoadMoreListener");
        listener.onLoadMore(refresh);
        // Loading more adds 5 items to the first page of 20, giving 25.
        waitFor(() -> adapter(picker, ICONS).getItemCount() == 25);
        listener.onRefresh(refresh);
        // Refresh drops back to one page of 20.
        waitFor(() -> adapter(picker, ICONS).getItemCount() == 20);
    }

    @Test
    public void iconDialogRefusesEmptyNameThenPins() {
        waitFor(() -> adapter(home, R.id.rvIconList1).getItemCount() == 10);
        Dialog dialog = tap(adapter(home, R.id.rvIconList1), 0);
        dialog.findViewById(R.id.ivDialogUpdateIconImg1).performClick();
        SelAppActivity apps = open(home, SelAppActivity.class);
        waitFor(() -> names(apps, SYS).equals(List.of(CLOCK)) && names(apps, USER).contains(NOTES));
        // The download tab hides the system list, so only USER is shown.
        apps.findViewById(R.id.tvSelAppDownload).performClick();
        assertEquals(View.GONE, apps.findViewById(SYS).getVisibility());
        tap(adapter(apps, USER), names(apps, USER).indexOf(NOTES));
        // Delivers the select screen's result intent to home, which started it, as if that screen
        // had finished.
        shadowOf(home).receiveResult(apps.getIntent(), Activity.RESULT_OK, shadowOf(apps).getResultIntent());
        EditText name = dialog.findViewById(R.id.etDialogUpdateIconName);
        // The name field takes the label of the app just picked.
        assertEquals("Notes", name.getText().toString());

        name.setText("");
        create(dialog);
        // An empty name shows please_input_icon_name, and nothing is pinned.
        assertRefused(R.string.please_input_icon_name, 0);

        name.setText("My notes");
        create(dialog);
        assertPinned("My notes", NOTES, "icon_red.png");
        // A new icon tap forgets the app picked for the last one.
        tap(adapter(home, R.id.rvIconList1), 1);
        // The earlier dialog reference is reused after tapping icon 1. Because no app was picked
        // since, create is refused with please_sel_app and the count stays at 1.
        name.setText("Stale");
        create(dialog);
        assertRefused(R.string.please_sel_app, 1);
    }

    @Test
    public void customAppTakesBuiltInIconAndPins() {
        home.findViewById(R.id.ivIconCustom).performClick();
        SelAppActivity apps = open(home, SelAppActivity.class);
        waitFor(() -> names(apps, SYS).equals(List.of(CLOCK)));
        // Here the app is chosen first, and tapping it opens the icon dialog.
        Dialog dialog = tap(adapter(apps, SYS), 0);

        dialog.findViewById(R.id.ivDialogUpdateIconImg2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSelIconIcon).performClick();
        // The select-icon option starts the icon screen from the app screen with request code
        // 1002.
        assertEquals(1002, shadowOf(apps).getNextStartedActivityForResult().requestCode);
        SelIconActivity icons = open(home, SelIconActivity.class);
        waitFor(() -> adapter(icons, ICONS).getItemCount() == 20);
        tap(adapter(icons, ICONS), 1);
        // The result goes to the app screen, which started the icon screen.
        shadowOf(apps).receiveResult(icons.getIntent(), Activity.RESULT_OK, shadowOf(icons).getResultIntent());
        // Item 1 of the icon list is expected to show icon_blue.
        waitFor(() -> shows(dialog, "icon_blue.png"));

        create(dialog);
        // With no name typed, the label defaults to the app's own label.
        assertPinned("Clock", CLOCK, "icon_blue.png");
    }

    @Test
    public void pickerIconDialogPinsPickedApp() {
        home.findViewById(R.id.rlIconMore1).performClick();
        SelIconActivity picker = open(home, SelIconActivity.class);
        waitFor(() -> adapter(picker, ICONS).getItemCount() == 20);
        Dialog dialog = tap(adapter(picker, ICONS), 1);
        waitFor(() -> shows(dialog, "icon_blue.png"));
        dialog.findViewById(R.id.ivDialogUpdateIconImg1).performClick();
        SelAppActivity apps = open(home, SelAppActivity.class);
        waitFor(() -> names(apps, USER).contains(NOTES));
        tap(adapter(apps, USER), names(apps, USER).indexOf(NOTES));
        // The picked app is returned to the picker, which hosts the dialog.
        shadowOf(picker).receiveResult(apps.getIntent(), Activity.RESULT_OK, shadowOf(apps).getResultIntent());

        create(dialog);
        assertPinned("Notes", NOTES, "icon_blue.png");
        // Tapping another icon clears the picked app, so the next create is refused.
        tap(adapter(picker, ICONS), 2);
        ((EditText) dialog.findViewById(R.id.etDialogUpdateIconName)).setText("Stale");
        create(dialog);
        assertRefused(R.string.please_sel_app, 1);
    }

    /**
     * Waits for the first pin, then checks entry 0 only. The component is pkg + ".Main", the
     * launcher activity installApp registers.
     */
    private void assertPinned(String label, String pkg, String image) {
        waitFor(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        ShortcutInfo info = shortcuts.getPinnedShortcuts().get(0);
        assertEquals(label, info.getShortLabel().toString());
        assertEquals(new ComponentName(pkg, pkg + ".Main"), info.getIntent().getComponent());
        assertEquals(centre(image), centre(info.getIcon().getBitmap()));
    }

    private void assertRefused(int message, int pinned) {
        // Idles the looper for one second of wall time, so a late toast or pin from background
        // work would appear before checking.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(home.getString(message), toast.getText().toString());
        // The pinned count must be unchanged by the refused create.
        assertEquals(pinned, shortcuts.getPinnedShortcuts().size());
    }

    /**
     * Confirming takes two steps: the dialog's right button opens a second dialog, and its create
     * button does the pinning.
     */
    private void create(Dialog dialog) {
        dialog.findViewById(R.id.tvDialogUpdateIconRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogRightCreate).performClick();
    }

    private BaseQuickAdapter<?, ?> adapter(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    private Dialog tap(BaseQuickAdapter<?, ?> adapter, int position) {
        // Calls the listener directly with a throwaway view, so the list need not be laid out;
        // returns the dialog the tap opened.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(home), position);
        return ShadowDialog.getLatestDialog();
    }

    private String firstUrl(Activity picker) {
        List<?> data = adapter(picker, ICONS).getData();
        return data.size() == 20 ? ((StkResBean) data.get(0)).getUrl() : "";
    }

    private List<String> names(Activity apps, int list) {
        return adapter(apps, list).getData().stream().map(p -> ((PackageInfo) p).packageName).collect(Collectors.toList());
    }

    private boolean shows(Dialog dialog, String image) {
        Drawable d = ((ImageView) dialog.findViewById(R.id.ivDialogUpdateIconImg2)).getDrawable();
        // False until a BitmapDrawable is set; after that, only the centre pixel is compared.
        return d instanceof BitmapDrawable && centre(((BitmapDrawable) d).getBitmap()) == centre(image);
    }

    private int centre(Object image) {
        // Accepts a Bitmap, or the name of an image under ResServer's img resources.
        Bitmap b = image instanceof Bitmap ? (Bitmap) image
                : BitmapFactory.decodeStream(ResServer.class.getResourceAsStream("img/" + image));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
