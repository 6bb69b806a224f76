/*
 * Reads and writes single int, string and boolean values in the app's default SharedPreferences,
 * fetching that store afresh from the passed Context on every call. Writes use apply, so the next
 * read sees the new value at once while the disk write happens later. Callers share the static
 * instance.
 */
package app.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class Preferences {

    public static Preferences instance = new Preferences();

    public Preferences() {
    }

    public int getInt2(Context context, String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    public String getString2(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    /**
     * The Boolean default is unboxed, so a null def throws NullPointerException; setBoolean does
     * the same with a null value.
     */
    public boolean getBoolean2(Context context, String key, Boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    public void setInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public void setBoolean(Context context, String key, Boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public void setString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
