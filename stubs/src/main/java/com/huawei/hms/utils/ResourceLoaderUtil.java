// Stand-in for the vendor's mobile services SDK (stubs/): keeps the context.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context c) { context = c; }
}
