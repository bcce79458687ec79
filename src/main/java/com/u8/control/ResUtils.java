/*
 * Resolves resource ids by name and type at run time, so that the SDK can use the host app's
 * layouts, ids and styles.
 */
package com.u8.control;

import android.content.Context;

/**
 * Finds resources by name in the package given to setPkgName, which must run first.
 */
public class ResUtils {
    private static Context context;
    private static String pkgName;

    public static void setPkgName(Context ctx, String name) {
        context = ctx.getApplicationContext();
        pkgName = name;
    }

    public static int getResId(String name, String type) {
        // getIdentifier returns 0 for an unknown name.
        return context.getResources().getIdentifier(name, type, pkgName);
    }
}
