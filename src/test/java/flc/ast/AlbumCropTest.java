/*
 * Drives the icon-replacement flow from the home screen through the album picker and the cropper.
 * A fake media-store provider serves rows that point at PNG files the test writes itself. setUp
 * empties the shared rows, registers the provider, grants media read permissions and installs a
 * Notes package, so each test starts from a known album. openAlbum walks the UI to SelImgActivity
 * and keeps the SelAppActivity and a dialog image view in fields. pickCropAndReturnIcon uses those
 * fields to pass the cropped result back up the chain of activities.
 */
package flc.ast;

import static flc.ast.TestSupport.item;
import static flc.ast.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.activity.*;

import java.io.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import weizhi.qinbizhi.zhuomian.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumCropTest {

    /** The phone's media store: one row per image in ROWS. */
    public static class Media extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test share one list.
         * Because static state outlives each test, setUp clears it.
         */
        static final List<Object[]> ROWS = new ArrayList<>();
        public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and sort order and returns every row under the same four
         * columns, in the order addImage added them. With ROWS empty the cursor has no rows.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Column order must match the Object[] built in addImage: id, file name, byte length,
            // path.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_display_name", "_size", "_data"});
            for (Object[] r : ROWS) c.addRow(r);
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private static final String NOTES = "com.example.notes";
    private final Application app = RuntimeEnvironment.getApplication();
    private SelAppActivity selApp;
    private ImageView dialogIcon2;

    @Before
    public void setUp() throws Exception {
        Media.ROWS.clear();
        // Registers the provider under authority "media", the authority MediaStore content URIs
        // use, so the app's album query reaches Media.query.
        Robolectric.buildContentProvider(Media.class).create("media");
        // Grants both media read permissions before any screen starts, since the album path
        // queries the media store.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Installs the package that openAlbum later searches for by name in SelAppActivity's list.
        TestSupport.installApp(NOTES, "Notes", false);
    }

    /**
     * Writes a solid-colour 400x300 PNG to the app's files directory and appends a matching row.
     * The crop test relies on both the colour and the 400-pixel width.
     */
    private void addImage(int id, int color) throws IOException {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(app.getFilesDir(), "img" + id + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            // PNG is lossless and ignores the quality value, so the file decodes back to exactly
            // the erased colour.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // f.length() is read after the stream has closed, so _size holds the full written size.
        Media.ROWS.add(new Object[]{id, f.getName(), f.length(), f.getPath()});
    }

    /** Home → Icon tab → custom → the app → the dialog's second image → album. */
    private SelImgActivity openAlbum() {
        var home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeIcon).performClick();
        home.findViewById(R.id.ivIconCustom).performClick();
        selApp = Robolectric.buildActivity(SelAppActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        var apps = SelAppActivity.getDownloadAdapter(selApp);
        // The app list fills asynchronously; waiting for a non-empty adapter keeps the search
        // below from running over an empty list.
        waitFor(() -> apps.getItemCount() > 0);
        int pos = 0;
        while (!apps.getItem(pos).packageName.equals(NOTES)) pos++;
        // Calls the adapter's listener directly with a throwaway View, as a tap on that row would,
        // which brings up the icon dialog.
        apps.getOnItemClickListener().onItemClick(apps, new View(app), pos);
        // Kept in a field because the cropped result is expected to appear in this same view at
        // the end.
        dialogIcon2 = ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogUpdateIconImg2);
        dialogIcon2.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogSelIconAlbum).performClick();
        var album = shadowOf(selApp).getNextStartedActivityForResult();
        // The album must be started for a result with request code 1001. Clearing the queue
        // afterwards leaves nothing stale on selApp's started-activity list.
        assertEquals(1001, album.requestCode);
        shadowOf(selApp).clearNextStartedActivities();
        return Robolectric.buildActivity(SelImgActivity.class, album.intent).setup().get();
    }

    @Test
    public void noImagesShowsEmptyState() {
        // setUp emptied ROWS, so the provider returns an empty cursor here.
        SelImgActivity sel = openAlbum();
        // Polled rather than asserted at once because the album fills asynchronously. The
        // empty-state image must be VISIBLE while the list itself is GONE.
        waitFor(() -> sel.findViewById(R.id.ivSelImgNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sel.findViewById(R.id.rvSelImgList).getVisibility());
    }

    @Test
    public void pickCropAndReturnIcon() throws IOException {
        addImage(1, Color.BLUE);
        addImage(2, Color.RED);
        SelImgActivity sel = openAlbum();
        RecyclerView rv = sel.findViewById(R.id.rvSelImgList);
        item(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());

        // Pressing next with nothing selected must only toast please_sel_img and start no
        // activity.
        sel.findViewById(R.id.tvSelImgNext).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.please_sel_img), toast.getText().toString());
        assertNull(shadowOf(sel).getNextStartedActivity());

        // Selection is single: tapping 0 then 1 leaves only item 1's check mark showing. The
        // deselected row's mark is INVISIBLE, not GONE.
        item(rv, 0).performClick();
        item(rv, 1).performClick();
        assertEquals(View.INVISIBLE, item(rv, 0).findViewById(R.id.ivSelImgCheck).getVisibility());
        assertEquals(View.VISIBLE, item(rv, 1).findViewById(R.id.ivSelImgCheck).getVisibility());

        sel.findViewById(R.id.tvSelImgNext).performClick();
        var crop = shadowOf(sel).getNextStartedActivityForResult();
        // The cropper is started with request code 1003, and crop.intent is reused below to route
        // its result back to sel.
        assertEquals(1003, crop.requestCode);
        var cut = Robolectric.buildActivity(CutImgActivity.class, crop.intent).setup().get();
        ImageViewTouch image = cut.findViewById(R.id.imageViewTouch);
        CropImageView frame = cut.findViewById(R.id.cropImgView);
        // The crop rectangle stays empty until the bitmap is laid out, so the test waits for it to
        // fill.
        waitFor(() -> !frame.getCropRect().isEmpty());
        RectF shown = image.getBitmapRect();
        // The displayed bitmap must have positive width and lie wholly inside the image view, and
        // the initial crop frame must cover exactly that rectangle.
        assertTrue(shown.width() > 0 && new RectF(0, 0, image.getWidth(), image.getHeight()).contains(shown));
        assertEquals(shown, frame.getCropRect());

        // Drag the bottom-right corner to the middle of the image.
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // ACTION_DOWN is 0, so the down event lands 2 px inside the bottom-right corner, while
            // move and up go to the centre. For a shown rect of 0..400 by 0..300 that is down at
            // (398, 298), then (200, 150).
            float x = a == 0 ? shown.right - 2 : shown.centerX(), y = a == 0 ? shown.bottom - 2 : shown.centerY();
            frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0));
        }
        RectF cropped = frame.getCropRect();
        // Dragging the corner inward must shrink the crop in both directions.
        assertTrue(cropped.width() < shown.width() && cropped.height() < shown.height());

        cut.findViewById(R.id.tvCutImgRight).performClick();
        // Confirming finishes CutImgActivity asynchronously, hence the wait before reading its
        // result.
        waitFor(cut::isFinishing);
        var result = shadowOf(cut).getResultIntent();
        String path = result.getStringExtra("ICON_PATH");
        // The saved file must be a png directly inside a temp directory; passing the path as the
        // message prints it on a mismatch.
        assertTrue(path, path.matches(".*/temp/[^/]*\\.png"));
        Bitmap out = BitmapFactory.decodeFile(path);
        // The 400-pixel-wide bitmap is drawn shown.width() wide. For example, with shown 800 wide
        // the scale is 2, so a 300-wide crop frame must give a 150-pixel-wide file, within 1
        // pixel.
        float scale = shown.width() / 400f;
        assertEquals(cropped.width() / scale, out.getWidth(), 1);
        assertEquals(cropped.height() / scale, out.getHeight(), 1);
        // The crop must come from the picked red image, the second row added, not from the blue
        // one.
        assertEquals(Color.RED, out.getPixel(0, 0));

        // Hands the cropper's result to sel under the same intent it was started with, so
        // Robolectric matches it to the 1003 request.
        shadowOf(sel).receiveResult(crop.intent, Activity.RESULT_OK, result);
        waitFor(sel::isFinishing);
        var back = shadowOf(sel).getResultIntent();
        assertEquals(path, back.getStringExtra("ICON_PATH"));
        // Replays sel's result into selApp under an intent naming SelImgActivity; receiveResult
        // matches it against the album request started for a result.
        shadowOf(selApp).receiveResult(new Intent(selApp, SelImgActivity.class), shadowOf(sel).getResultCode(), back);
        // Ends once the dialog's second icon shows a bitmap with a red corner, meaning the cropped
        // file reached the view.
        waitFor(() -> dialogIcon2.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) dialogIcon2.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
    }
}
