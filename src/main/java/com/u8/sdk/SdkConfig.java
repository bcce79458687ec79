package com.u8.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's settings, read from the manifest's meta-data when the Application starts, and the
 * backend's request paths.
 */
public class SdkConfig {
    /** The vendor's app id (meta-data YD_APPID). */
    public static String APPID = "";
    /** The channel code sent as simpleCode (meta-data YD_CHANNEL). */
    public static String CHANNEL = "";
    /** The backend's base address, ending with "/" (meta-data YD_SERVER_URL). */
    public static String SERVER_URL = "";

    public static final String ACTIONG_DEVICE_ACTIVE = "device/active";
    public static final String ACTIONG_CREATE_ROLE = "role/report";
    public static final String ACTIONG_GETORDER = "order/create";
    public static final String ACTIONG_CHECK = "order/check";
    public static final String ACTIONG_PUSHTOKEN = "push/token";
    public static final String ACTIONG_REPORTLOGIN = "user/login";
    public static final String ACTIONG_FAIL_LOGIN = "user/loginFail";

    public static void initConfig(Context context) {
        APPID = getMetaString(context, "YD_APPID");
        CHANNEL = getMetaString(context, "YD_CHANNEL");
        SERVER_URL = getMetaString(context, "YD_SERVER_URL");
        Log.e("hz", "initConfig appId: " + APPID + ", channel: " + CHANNEL + ", server: " + SERVER_URL);
    }

    /**
     * A meta-data value as text ("" when absent); aapt stores numeric values as numbers.
     */
    public static String getMetaString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // get returns the raw object, so String.valueOf turns a numeric value such as
            // 100000001 into "100000001"; a missing key or bundle falls through to "".
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is logged and also gives "".
            Log.e("hz", "getMetaString " + key + " error: " + e);
        }
        return "";
    }
}
