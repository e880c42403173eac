/*
 * Queries MediaStore's external image table and turns each row into a SelectMediaEntity carrying a
 * content uri, file path, display name and size. The one static method builds a fresh list on each
 * call. The class keeps no state and cannot be instantiated.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's media through MediaStore.
 */
public final class MediaLoader {

    /**
     * The private constructor blocks instances, since loadMedia is static.
     */
    private MediaLoader() {
    }

    /**
     * type 1 lists the images, newest first, each with its content uri, path, name and size; other
     * types give an empty list.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Any type but 1 returns the empty list at once, without querying the resolver.
        if (type != 1) return list;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor on every exit, including the early return below.
        // Sorting by DATE_ADDED descending puts the newest image first.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // query may return null, and the caller then gets an empty list instead of an
            // exception.
            if (cursor == null) return list;
            // Indexes are looked up once, outside the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is absent.
            int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                // The uri is built from the row id: id 42 gives EXTERNAL_CONTENT_URI with /42
                // appended.
                String uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        cursor.getLong(idIndex)).toString();
                list.add(new SelectMediaEntity(uri, cursor.getString(dataIndex), cursor.getString(nameIndex),
                        cursor.getLong(sizeIndex)));
            }
        }
        return list;
    }
}
