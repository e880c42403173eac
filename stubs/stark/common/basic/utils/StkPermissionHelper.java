// Stand-in for the maker's stark framework (not served): runtime permission requests.
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent permission request handed on to utilcode's PermissionUtils. The custom permission
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for reading the device's images and videos.
 */
public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final String[] permissions;
    private ACallback callback;

    /** Result of a permission request; override what is needed. */
    public abstract static class ACallback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The reason for the request; this stand-in shows no explanation. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                list.add(permission);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES);
                list.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        boolean granted = true;
        for (String permission : list) {
            granted &= ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        PermissionUtils.permission(list.toArray(new String[0])).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        }).request();
    }
}
