package shortcut;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Pinned home-screen shortcuts that launch an installed app under a chosen name and icon.
 */
public final class ShortcutUtil {

    private ShortcutUtil() {
    }

    /**
     * Asks the launcher to pin a shortcut that opens packageName's launch activity. Returns false
     * when the app has no launch intent or the launcher cannot pin shortcuts.
     */
    public static boolean createShortcut(String name, IconCompat icon, String packageName) {
        // The application context is used, so no activity is needed to pin a shortcut.
        Context context = Utils.getApp();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return false;
        // The id adds the current time, so each call makes a new shortcut rather than replacing
        // one with the same package.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, packageName + System.currentTimeMillis())
                .setShortLabel(name)
                .setIcon(icon)
                .setIntent(intent)
                .build();
        // requestPinShortcut is called only when pinning is supported; true means the request was
        // sent, not that the user accepted it.
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context)
                && ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
