// Stand-in for the maker's stark framework (not served): copies public media into private storage.
package stark.common.basic.utils;

import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;

import java.io.InputStream;

/**
 * Copies the content behind a Uri to a private file.
 */
public class FileP2pUtil {
    /**
     * Copies uri's content to destPath through the ContentResolver; returns destPath, or null
     * when the copy failed.
     */
    public static String copyToPrivate(Uri uri, String destPath) {
        try {
            InputStream in = Utils.getApp().getContentResolver().openInputStream(uri);
            if (in != null && FileIOUtils.writeFileFromIS(destPath, in)) {
                return destPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
