// Stand-in for the maker's stark framework (not served): Uri helper.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Makes a Uri for a local video file (a file Uri: the app declares no FileProvider).
 */
public class UriUtil {
    public static Uri getVideoUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
