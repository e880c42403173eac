package flc.ast;

import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelAppActivity;
import flc.ast.activity.SelIconActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stark.server.ResServer;
import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
public class IconShortcutTest {
    private ShortcutManager shortcuts;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        install("com.sys.clock", "Clock", true);
        install("com.user.notes", "Notes", false);
        shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
    }

    @Test
    public void iconListsFillAndPickerSwitchesTabsLoadsMoreAndRefreshes() throws Exception {
        View tab = iconTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        int[] lists = {R.id.rvIconList1, R.id.rvIconList2, R.id.rvIconList3, R.id.rvIconList4};
        for (int id : lists) waitFor(() -> adapter(tab, id).getItemCount() == 10);

        tab.findViewById(R.id.rlIconMore3).performClick();
        SelIconActivity picker = (SelIconActivity) start(SelIconActivity.class);
        assertEquals(2, SelIconActivity.kind);
        waitFor(() -> firstUrl(picker).contains("icon_green.png?n=1") && adapter(picker, R.id.rvSelIconList).getItemCount() == 20);
        picker.findViewById(R.id.tvSelIconKind1).performClick();
        waitFor(() -> firstUrl(picker).contains("icon_red.png?n=1"));

        SmartRefreshLayout refresh = picker.findViewById(R.id.refreshMore);
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        OnRefreshLoadMoreListener listener = (OnRefreshLoadMoreListener) f.get(refresh);
        listener.onLoadMore(refresh);
        waitFor(() -> adapter(picker, R.id.rvSelIconList).getItemCount() == 25);
        listener.onRefresh(refresh);
        waitFor(() -> adapter(picker, R.id.rvSelIconList).getItemCount() == 20);
    }

    @Test
    public void iconDialogPicksAppRefusesEmptyNameAndPinsShortcut() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View tab = iconTab(home);
        waitFor(() -> adapter(tab, R.id.rvIconList1).getItemCount() == 10);
        Dialog dialog = tapItem(adapter(tab, R.id.rvIconList1), 0);
        waitFor(() -> shows(dialog, "icon_red.png"));

        dialog.findViewById(R.id.ivDialogUpdateIconImg1).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        SelAppActivity apps = Robolectric.buildActivity(SelAppActivity.class, pick).setup().get();
        waitFor(() -> hasApp(apps, R.id.rvSelAppList1, "com.sys.clock") && hasApp(apps, R.id.rvSelAppList2, "com.user.notes"));
        assertFalse(hasApp(apps, R.id.rvSelAppList1, "com.user.notes"));
        apps.findViewById(R.id.tvSelAppDownload).performClick();
        assertEquals(View.VISIBLE, apps.findViewById(R.id.rvSelAppList2).getVisibility());
        assertEquals(View.GONE, apps.findViewById(R.id.rvSelAppList1).getVisibility());
        BaseQuickAdapter<?, ?> user = adapter(apps, R.id.rvSelAppList2);
        tapItem(user, indexOf(user, "com.user.notes"));
        assertTrue(apps.isFinishing());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(apps).getResultIntent());
        EditText name = dialog.findViewById(R.id.etDialogUpdateIconName);
        assertEquals("Notes", name.getText().toString());

        name.setText("");
        createThroughDialogs(dialog);
        assertEquals(home.getString(R.string.please_input_icon_name), ShadowToast.getTextOfLatestToast());
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());

        name.setText("My notes");
        createThroughDialogs(dialog);
        assertPinned("My notes", "com.user.notes", "icon_red.png");
    }

    @Test
    public void customButtonPicksBuiltInIconAndPinsShortcut() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        iconTab(home).findViewById(R.id.ivIconCustom).performClick();
        assertTrue(SelAppActivity.isLook);
        SelAppActivity apps = (SelAppActivity) start(SelAppActivity.class);
        waitFor(() -> hasApp(apps, R.id.rvSelAppList1, "com.sys.clock"));
        BaseQuickAdapter<?, ?> system = adapter(apps, R.id.rvSelAppList1);
        Dialog dialog = tapItem(system, indexOf(system, "com.sys.clock"));
        assertEquals("Clock", ((EditText) dialog.findViewById(R.id.etDialogUpdateIconName)).getText().toString());

        dialog.findViewById(R.id.ivDialogUpdateIconImg2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSelIconIcon).performClick();
        assertFalse(SelIconActivity.isLook);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(apps).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        Intent pick = started.intent;
        SelIconActivity icons = Robolectric.buildActivity(SelIconActivity.class, pick).setup().get();
        waitFor(() -> adapter(icons, R.id.rvSelIconList).getItemCount() == 20);
        tapItem(adapter(icons, R.id.rvSelIconList), 1);
        assertTrue(icons.isFinishing());
        Intent result = shadowOf(icons).getResultIntent();
        assertTrue(result.getStringExtra("ICON_PATH").contains("icon_blue.png"));
        shadowOf(apps).receiveResult(pick, Activity.RESULT_OK, result);
        waitFor(() -> shows(dialog, "icon_blue.png"));

        createThroughDialogs(dialog);
        assertPinned("Clock", "com.sys.clock", "icon_blue.png");
    }

    private void assertPinned(String label, String pkg, String image) {
        waitFor(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        ShortcutInfo info = shortcuts.getPinnedShortcuts().get(0);
        assertEquals(label, info.getShortLabel().toString());
        assertEquals(new ComponentName(pkg, pkg + ".Main"), info.getIntent().getComponent());
        assertEquals(centre(BitmapFactory.decodeStream(ResServer.class.getResourceAsStream("img/" + image))),
                centre(info.getIcon().getBitmap()));
    }

    private static void createThroughDialogs(Dialog dialog) {
        dialog.findViewById(R.id.tvDialogUpdateIconRight).performClick();
        assertFalse(dialog.isShowing());
        Dialog right = ShadowDialog.getLatestDialog();
        assertTrue(right.isShowing());
        right.findViewById(R.id.tvDialogRightCreate).performClick();
        waitFor(() -> !right.isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static View iconTab(HomeActivity home) {
        home.findViewById(R.id.tvHomeIcon).performClick();
        return home.findViewById(R.id.rvIconList1).getRootView();
    }

    private static Activity start(Class<? extends Activity> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static BaseQuickAdapter<?, ?> adapter(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter();
    }

    /** Taps an item as the list does and returns the dialog shown by it. */
    private static Dialog tapItem(BaseQuickAdapter<?, ?> adapter, int position) {
        adapter.getOnItemClickListener().onItemClick(adapter, new View(RuntimeEnvironment.getApplication()), position);
        return ShadowDialog.getLatestDialog();
    }

    private static String firstUrl(SelIconActivity picker) {
        BaseQuickAdapter<?, ?> a = adapter(picker, R.id.rvSelIconList);
        return a.getItemCount() == 0 ? "" : ((stark.common.bean.StkResBean) a.getItem(0)).getUrl();
    }

    private static int indexOf(BaseQuickAdapter<?, ?> adapter, String pkg) {
        List<?> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (((PackageInfo) data.get(i)).packageName.equals(pkg)) return i;
        }
        return -1;
    }

    private static boolean hasApp(Activity apps, int list, String pkg) {
        return indexOf(adapter(apps, list), pkg) >= 0;
    }

    /** Whether the dialog's second image shows the served image (its centre colour). */
    private static boolean shows(Dialog dialog, String image) {
        android.graphics.drawable.Drawable d = ((ImageView) dialog.findViewById(R.id.ivDialogUpdateIconImg2)).getDrawable();
        return d instanceof BitmapDrawable && centre(((BitmapDrawable) d).getBitmap())
                == centre(BitmapFactory.decodeStream(ResServer.class.getResourceAsStream("img/" + image)));
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static void install(String pkg, String label, boolean system) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }
}
