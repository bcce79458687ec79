/*
 * Helpers for building requests: a fixed parameter string for signing, and a device ext JSON. The
 * ext carries the OAID, which arrives later through the MdidSdkHelper listener that initMiitHelper
 * registers, so a buildExt call made before that answer sends an empty oaid.
 */
package com.u8.control;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.IdSupplier;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageUtils {
    /** Set by the asynchronous OAID lookup that initMiitHelper starts; "" until it answers. */
    private static volatile String oaid = "";

    /**
     * Joins key=value with "&" in the keys' sorted order, so one map always gives one string
     * (signatures are taken over it).
     */
    public static String mapToString(HashMap params) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap copy sorts by the keys' natural order, e.g. {b=2, a=1} gives "a=1&b=2". Keys
        // must be comparable with one another and non-null. Values are written unescaped, a null
        // value as "null", and an empty map gives "".
        for (Object entry : new TreeMap<Object, Object>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(((Map.Entry) entry).getKey()).append('=').append(((Map.Entry) entry).getValue());
        }
        return builder.toString();
    }

    /**
     * The device's ext JSON text: the oaid and the device model and system version.
     */
    public static String buildExt(Activity activity) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("oaid", oaid);
            ext.put("model", Build.MODEL);
            ext.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext.toString();
    }

    public static void loadLibrary(Activity activity) {
        JLibrary.InitEntry(activity.getApplicationContext());
    }

    public static void initMiitHelper(Activity activity) {
        int code = MdidSdkHelper.InitSdk(activity.getApplicationContext(), false, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                // Only a supported device with a real OAID overwrites the field, so a later answer
                // without one keeps the earlier value; the field is volatile so that a value
                // written on the listener's thread is seen by buildExt.
                if (isSupport && supplier != null && supplier.getOAID() != null) {
                    oaid = supplier.getOAID();
                }
                Log.e("hz", "OnSupport isSupport: " + isSupport + ", oaid: " + oaid);
            }
        });
        // The init return code is only logged and does not change the flow.
        Log.e("hz", "initMiitHelper code: " + code);
    }
}
