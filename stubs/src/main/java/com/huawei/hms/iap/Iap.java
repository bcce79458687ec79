// Stand-in for the vendor's mobile services SDK (stubs/): hands out purchase clients.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
