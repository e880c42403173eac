package flc.ast;

import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.activity.*;

import java.io.*;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumCropTest {

    /** The phone's media store: one row per image in ROWS. */
    public static class Media extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_display_name", "_size", "_data"});
            for (Object[] r : ROWS) c.addRow(r);
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private SelAppActivity selApp;
    private ImageView dialogIcon2;
    private Intent albumIntent;

    @Before
    public void setUp() throws Exception {
        Media.ROWS.clear();
        Robolectric.buildContentProvider(Media.class).create("media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.example.notes";
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(pi);
        ComponentName main = new ComponentName(pi.packageName, pi.packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private void addImage(int id, int w, int h, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app.getFilesDir(), "img" + id + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.ROWS.add(new Object[]{id, f.getName(), f.length(), f.getPath()});
    }

    /** Home → Icon tab → custom → the app → the dialog's second image → album. */
    private SelImgActivity openAlbum() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeIcon).performClick();
        home.findViewById(R.id.ivIconCustom).performClick();
        selApp = (SelAppActivity) Robolectric.buildActivity(SelAppActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> SelAppActivity.getDownloadAdapter(selApp).getItemCount() > 0);
        var apps = SelAppActivity.getDownloadAdapter(selApp);
        int pos = 0;
        while (!apps.getItem(pos).packageName.equals("com.example.notes")) pos++;
        apps.getOnItemClickListener().onItemClick(apps, new View(app), pos);
        dialogIcon2 = ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogUpdateIconImg2);
        dialogIcon2.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSelIconAlbum).performClick();
        ShadowActivity.IntentForResult album = shadowOf(selApp).getNextStartedActivityForResult();
        assertEquals(1001, album.requestCode);
        albumIntent = album.intent;
        return Robolectric.buildActivity(SelImgActivity.class, album.intent).setup().get();
    }

    @Test
    public void noImagesShowsEmptyState() {
        SelImgActivity sel = openAlbum();
        waitFor(() -> sel.findViewById(R.id.ivSelImgNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sel.findViewById(R.id.rvSelImgList).getVisibility());
    }

    @Test
    public void pickCropAndReturnIcon() throws IOException {
        addImage(1, 400, 300, Color.BLUE);
        addImage(2, 400, 300, Color.RED);
        SelImgActivity sel = openAlbum();
        RecyclerView rv = sel.findViewById(R.id.rvSelImgList);
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, sel.findViewById(R.id.ivSelImgNoData).getVisibility());

        sel.findViewById(R.id.tvSelImgNext).performClick();
        waitFor(() -> true);
        assertEquals(app.getString(R.string.please_sel_img), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sel).getNextStartedActivity());

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null && !rv.isLayoutRequested());
        for (int i = 0; i < 2; i++) {
            View check = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSelImgCheck);
            assertEquals(i == 1, check.getVisibility() == View.VISIBLE);
        }

        sel.findViewById(R.id.tvSelImgNext).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(sel).getNextStartedActivityForResult();
        assertEquals(1003, crop.requestCode);
        CutImgActivity cut = Robolectric.buildActivity(CutImgActivity.class, crop.intent).setup().get();
        ImageViewTouch image = cut.findViewById(R.id.imageViewTouch);
        CropImageView frame = cut.findViewById(R.id.cropImgView);
        waitFor(() -> !frame.getCropRect().isEmpty());
        RectF shown = image.getBitmapRect();
        assertTrue(shown.width() > 0 && shown.left >= 0 && shown.top >= 0
                && shown.right <= image.getWidth() && shown.bottom <= image.getHeight());
        assertEquals(shown, frame.getCropRect());

        // Drag the bottom-right corner to the middle of the image.
        drag(frame, MotionEvent.ACTION_DOWN, shown.right - 2, shown.bottom - 2);
        drag(frame, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY());
        drag(frame, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY());
        RectF cropped = frame.getCropRect();
        assertTrue(cropped.width() < shown.width() && cropped.height() < shown.height());

        cut.findViewById(R.id.tvCutImgRight).performClick();
        waitFor(cut::isFinishing);
        Intent result = shadowOf(cut).getResultIntent();
        String path = result.getStringExtra("ICON_PATH");
        assertTrue(path, path.contains("/temp/") && path.endsWith(".png"));
        Bitmap out = BitmapFactory.decodeFile(path);
        float scale = shown.width() / 400f;
        assertEquals(cropped.width() / scale, out.getWidth(), 1);
        assertEquals(cropped.height() / scale, out.getHeight(), 1);
        assertEquals(Color.RED, out.getPixel(0, 0));

        shadowOf(sel).receiveResult(crop.intent, Activity.RESULT_OK, result);
        waitFor(sel::isFinishing);
        Intent back = shadowOf(sel).getResultIntent();
        assertEquals(path, back.getStringExtra("ICON_PATH"));
        shadowOf(selApp).receiveResult(albumIntent, shadowOf(sel).getResultCode(), back);
        waitFor(() -> dialogIcon2.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) dialogIcon2.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
    }

    private static void drag(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
