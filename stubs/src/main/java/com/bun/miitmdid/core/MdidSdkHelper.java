// Stand-in for the device identifier (OAID) SDK (stubs/): OAID from ANDROID_ID, on the main looper.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (JLibrary.appContext == null) {
            return -1;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null || androidId.isEmpty()) {
                listener.OnSupport(false, null);
            } else {
                // A name-based UUID of ANDROID_ID; the real SDK reads the OAID from the device
                // vendor's identifier service.
                String oaid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
                listener.OnSupport(true, () -> oaid);
            }
        });
        return 0;
    }
}
