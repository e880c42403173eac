// Stand-in for the maker's stark framework (not served): installed-app queries.
package stark.common.basic.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps that have a launch intent, system and user apps apart.
 */
public class AppUtil {
    public static List<PackageInfo> getSystemPackagesWithLaunchIntent() {
        return getPackagesWithLaunchIntent(true);
    }

    public static List<PackageInfo> getNoSystemPackagesWithLaunchIntent() {
        return getPackagesWithLaunchIntent(false);
    }

    private static List<PackageInfo> getPackagesWithLaunchIntent(boolean system) {
        PackageManager pm = Utils.getApp().getPackageManager();
        List<PackageInfo> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            boolean isSystem = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystem == system && pm.getLaunchIntentForPackage(info.packageName) != null) {
                list.add(info);
            }
        }
        return list;
    }
}
