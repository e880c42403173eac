// Stand-in for the maker's stark framework (not served): shared-preferences helper.
package stark.common.basic.utils;

import android.content.Context;

/**
 * Reads and writes strings in the app's shared preferences file.
 */
public class SPUtil {
    private static final String NAME = "stk_sp";

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
