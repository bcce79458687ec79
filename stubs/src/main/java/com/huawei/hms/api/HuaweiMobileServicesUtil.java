// Stand-in for the vendor's mobile services SDK (stubs/): keeps the application.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) { application = app; }
}
