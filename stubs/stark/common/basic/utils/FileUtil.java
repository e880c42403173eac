// Stand-in for the maker's stark framework (not served): file path helper.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Makes new file paths under the app's files folder.
 */
public class FileUtil {
    /**
     * Returns files dir + dir + "/" + current time + suffix; the parent folder is created.
     */
    public static String generateFilePath(String dir, String suffix) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        return folder.getPath() + "/" + System.currentTimeMillis() + suffix;
    }
}
