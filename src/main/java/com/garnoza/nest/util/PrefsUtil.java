/*
 * Reads and writes string settings in one private preferences file named nest. Every method looks
 * the file up again from the given context, so any context of the app reaches the same values.
 */
package com.garnoza.nest.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and login state.
 */
public final class PrefsUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("nest", Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key was never stored or was removed.
     */
    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the stored values in memory at once and writes them to disk in the
        // background, so a read right after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
