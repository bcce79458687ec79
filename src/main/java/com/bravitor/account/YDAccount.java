/*
 * Acts as a singleton facade for the game. init stores the activity, app id, key and game callback
 * in static fields, starts an HMS app-update check, then initializes BraviTorSDK. Login, logout,
 * pay, lifecycle, role and activity-result calls are then forwarded to that SDK. The static fields
 * are shared across methods and with the nested update callback, so init must run before exit,
 * checkUpdate or checkUpdatePop. Update results flow from AppUpdateClient into UpdateCallBack,
 * which caches the upgrade info and shows a forced update dialog, and exiting goes through a
 * confirmation dialog that ends the process on confirm.
 */
package com.bravitor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.u8.control.BoxDialog;
import com.u8.control.MutilChannelPackageUtils;
import com.u8.control.ResUtils;
import com.bravitor.account.listener.YDAccountCallback;
import com.bravitor.account.listener.YDAccountModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class YDAccount {
    private static YDAccount instance;
    public static Activity ydActivity;
    public static String ydAppId;
    public static String ydOpenKey;
    public static YDCallBack mYDCallBack;
    public static ApkUpgradeInfo apkUpgradeInfo;
    /**
     * Fallback returned by getIntExtra when the update result intent lacks the status or failcause
     * extra, so a logged -1 means the value was absent.
     */
    private static final int DEFAULT_VALUE = -1;

    private YDAccount() {
    }

    /**
     * Lazily creates the single instance on the first call; later calls return that same object.
     */
    public static YDAccount getInstance() {
        if (instance == null) {
            instance = new YDAccount();
        }
        return instance;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {

    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {

    }

    /**
     * Only shows the confirmation dialog once init has stored an activity; before that the call
     * does nothing.
     */
    public void exit() {
        if (ydActivity != null)
            exitDialog();
    }

    /**
     * Builds the channel by concatenating the global meta channel with the context's meta channel,
     * using the application context when init has not yet supplied an activity. If the context's
     * channel starts with "_HUAWEI", the concatenation is dropped and that value minus its first
     * character is returned, e.g. "_HUAWEI" becomes "HUAWEI".
     */
    public String getChannelInfo() {
        String channel = null;
        String tfChannelId = null;
        if (ydActivity == null) {
            channel = MutilChannelPackageUtils.getChannelFromMeta() + MutilChannelPackageUtils.getChannelFromMeta(YDApplication.context);
            tfChannelId = MutilChannelPackageUtils.getChannelFromMeta(YDApplication.context);
            if (!TextUtils.isEmpty(tfChannelId) && tfChannelId.startsWith("_HUAWEI")) {
                channel = tfChannelId.substring(1, tfChannelId.length());
            }
            Log.e("hz", "cp channelInfo: " + channel);
        } else {
            channel = MutilChannelPackageUtils.getChannelFromMeta() + MutilChannelPackageUtils.getChannelFromMeta(ydActivity);
            tfChannelId = MutilChannelPackageUtils.getChannelFromMeta(ydActivity);
            if (!TextUtils.isEmpty(tfChannelId) && tfChannelId.startsWith("_HUAWEI")) {
                channel = tfChannelId.substring(1, tfChannelId.length());
            }

            Log.e("hz", "cp channelInfo: " + channel);
        }

        return channel;
    }

    public void submitExtraData(String extraData) {
        Log.e("hz", "userInfo:" + extraData);
        // The extra data string is passed unchanged to the SDK's role-creation event.
        BraviTorSDK.getInstance().onEventCreateRole(extraData);
    }

    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.e("hz", "grantResults = " + grantResults);
        Log.e("hz", "requestCode = " + requestCode);
        Log.e("hz", "permissions = " + permissions);
    }

    /**
     * The statics are assigned before checkUpdate because it reads ydActivity; the SDK is then
     * initialized with the same activity and callback.
     */
    public void init(Activity activity, String appId, String appKey, YDCallBack ydCallBack) {
        mYDCallBack = ydCallBack;
        ydActivity = activity;
        ydAppId = appId;
        ydOpenKey = appKey;

        checkUpdate();
        BraviTorSDK.getInstance().initSDK(ydActivity, mYDCallBack);
    }

    public void initDataEye(Activity activity, String dataEyeAppKey) {
        Log.e("hz", "dataEyeId = " + dataEyeAppKey);

    }

    public void initReYun(Activity activity, String reYunAppKey) {
        Log.e("hz", "reYunAppKey: " + reYunAppKey);
    }

    public void initTouTiaoData(Activity activity, int appId) {
        Log.e("hz", "touTiaoId = " + appId);

    }

    public void login(Activity activity) {
        BraviTorSDK.getInstance().login();
    }

    public void goRealName(Activity activity) {
    }

    /**
     * Converts login outcomes into the JSON string the game callback receives, always with uid and
     * key fields. Cancel and error send both fields as empty strings, so an empty uid marks a
     * login that did not succeed. mYDCallBack must already be set by init.
     */
    YDAccountCallback mYDAccountCallback = new YDAccountCallback() {
        @Override
        public void onSuccess(int loginType, YDAccountModel accountModel) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", accountModel.uid);
                jsonObject.put("key", accountModel.accountName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("hz", "onLoginResult:" + jsonObject.toString());
            mYDCallBack.onLoginResult(jsonObject.toString());

        }

        @Override
        public void onCancel() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", "");
                jsonObject.put("key", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mYDCallBack.onLoginResult(jsonObject.toString());

        }

        @Override
        public void onError(int loginType, int errorCode, String desc) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", "");
                jsonObject.put("key", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mYDCallBack.onLoginResult(jsonObject.toString());

        }
    };

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BraviTorSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onPause(Activity activity) {
        BraviTorSDK.getInstance().onPauseHideFloat();
    }

    public void onResume(Activity activity) {
        BraviTorSDK.getInstance().onResumeShowFloat();
    }

    public void logout(Activity activity) {
        BraviTorSDK.getInstance().loginOut();
    }

    /**
     * Reports false for every id.
     */
    public boolean bindGameUserId(String gameUserId) {
        return false;
    }

    /**
     * Only the product fields, params, price and 透传 reach the SDK; context and unit are not passed
     * on.
     */
    public void pay(Context context, final String productName, final String productDesc, final String productId, final String paradams, final int price, final String 透传, final String unit) {
        BraviTorSDK.getInstance().pay(productName, productDesc, productId, paradams, price, 透传);
    }


    /**
     * Shows a centered dialog with a transparent window background asking the player to confirm
     * leaving the game, after setting the package name on ResUtils. Confirm tells the SDK to exit,
     * finishes the activity and kills the current process; cancel only dismisses the dialog. Needs
     * a non-null ydActivity, which exit checks before calling this.
     */
    public void exitDialog() {
        ResUtils.setPkgName(ydActivity, ydActivity.getPackageName());

        final BoxDialog myDialog = new BoxDialog(ydActivity);
        Window window = myDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.setTitle("提 示");
        myDialog.setMessage(" 确认退出游戏吗？");
        myDialog.setYesOnclickListener("确认", new BoxDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                BraviTorSDK.getInstance().exit();
                ydActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener("取消", new BoxDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Receives the HMS update-check result; as a static nested class it reaches the activity and
     * the upgrade cache through YDAccount's static fields.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        private Activity apiActivity;

        private UpdateCallBack(Activity apiActivity) {
            this.apiActivity = apiActivity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            // A null intent is ignored without logging.
            if (intent != null) {
                int status = intent.getIntExtra("status", DEFAULT_VALUE);
                int rtnCode = intent.getIntExtra("failcause", DEFAULT_VALUE);
                String rtnMessage = intent.getStringExtra("failreason");
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // Only when the extras carry an ApkUpgradeInfo is it cached for checkUpdatePop and
                // a forced update dialog shown; status and failure fields are logged either way.
                if (info instanceof ApkUpgradeInfo) {
                    apkUpgradeInfo = (ApkUpgradeInfo) info;
                    AppUpdateClient client = JosApps.getAppUpdateClient(ydActivity);
                    client.showUpdateDialog(ydActivity, apkUpgradeInfo, true);
                    Log.e("hz", "checkUpdatePop success");
                }
                Log.e("hz", "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: "
                        + rtnMessage);
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.e("hz", "info not instanceof ApkUpgradeInfo");
            Log.e("hz", "check update failed");
        }

        @Override
        public void onMarketStoreError(int i) {
            Log.e("hz", "check update failed");
        }

        @Override
        public void onUpdateStoreError(int i) {
            Log.e("hz", "check update failed");
        }
    }

    /**
     * Starts the check; the result is delivered to UpdateCallBack.onUpdateInfo.
     */
    public void checkUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(ydActivity);
        // 调用接口检查更新。
        client.checkAppUpdate(ydActivity, new UpdateCallBack(ydActivity));

    }

    /**
     * Reopens the update dialog from the info cached by UpdateCallBack, with the caller choosing
     * whether it is forced; apkUpgradeInfo stays null until a check has returned upgrade info.
     */
    public void checkUpdatePop(boolean isForce) {
        AppUpdateClient client = JosApps.getAppUpdateClient(ydActivity);
        client.showUpdateDialog(ydActivity, apkUpgradeInfo, isForce);
        Log.e("hz", "checkUpdatePop success");
    }
}
