/*
 * Stores flags and strings that must outlast the process, such as whether the device was already
 * activated.
 */
package com.u8.control;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's one SharedPreferences file. initPreferenceUtils must run before the other methods.
 */
public class PreferenceUtils {
    private static SharedPreferences preferences;

    public static void initPreferenceUtils(Context context) {
        // The application context keeps the preferences from holding an activity; calling this
        // again just loads the same file.
        preferences = context.getApplicationContext().getSharedPreferences("yd_sdk_preferences", Context.MODE_PRIVATE);
    }

    public static void setPrefBoolean(String key, boolean value) {
        // apply writes to disk in the background, but the new value is visible to the get methods
        // at once.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getPrefBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void setPrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static String getPrefString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
