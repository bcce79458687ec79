// Stand-in for the vendor's mobile services SDK (stubs/): shared games clients.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

public class JosApps {
    private static final JosAppsClient APPS_CLIENT = new JosAppsClient();
    private static final AppUpdateClient UPDATE_CLIENT = new AppUpdateClient();

    public static JosAppsClient getJosAppsClient(Activity activity) { return APPS_CLIENT; }

    public static AppUpdateClient getAppUpdateClient(Context context) { return UPDATE_CLIENT; }
}
