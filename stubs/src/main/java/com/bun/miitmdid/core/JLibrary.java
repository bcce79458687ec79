// Stand-in for the device identifier (OAID) SDK (stubs/): loads the library.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    static Context appContext;

    public static void InitEntry(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }
}
