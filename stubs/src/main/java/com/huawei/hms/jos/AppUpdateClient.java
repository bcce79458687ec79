// Stand-in for the vendor's mobile services SDK (stubs/): app update check and dialog.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static ApkUpgradeInfo offered;
    private static int checkCount;
    private static ApkUpgradeInfo shownInfo;
    private static boolean shownForce;

    public static void offerUpdate(ApkUpgradeInfo info) { offered = info; }
    public static int getCheckCount() { return checkCount; }
    public static ApkUpgradeInfo getShownInfo() { return shownInfo; }
    public static boolean isShownForce() { return shownForce; }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        checkCount++;
        Intent intent = new Intent().putExtra("status", offered != null ? 7 : 3);
        if (offered != null) {
            intent.putExtra("updatesdk_update_info", offered);
        }
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean force) {
        // No dialog appears and the arguments are only recorded for tests, whereas the library
        // shows the update dialog.
        shownInfo = info;
        shownForce = force;
    }
}
