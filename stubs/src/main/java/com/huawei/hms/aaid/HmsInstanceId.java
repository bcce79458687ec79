// Stand-in for the vendor's mobile services SDK (stubs/): push token and app instance id.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) { this.context = context; }

    public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(context); }

    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(-1);
        }
        // Built locally and the same on every call, whereas the library fetches the token from the
        // push server.
        return scope + ":" + uuid(appId + "/" + scope + "/" + context.getPackageName());
    }

    public String getAAID() { return uuid(context.getPackageName()); }

    private static String uuid(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
