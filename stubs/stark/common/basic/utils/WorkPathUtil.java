// Stand-in for the maker's stark framework (not served): paths in the app's work folders.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Paths in the "copy" folder under the app's files folder.
 */
public class WorkPathUtil {
    /**
     * Returns the path of name in the copy folder (created if missing). The flag is not used by
     * this stand-in; its one caller passes false.
     */
    public static String generateFilePathByNameInCopyDir(String name, boolean flag) {
        File dir = new File(PathUtils.getInternalAppFilesPath(), "copy");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
