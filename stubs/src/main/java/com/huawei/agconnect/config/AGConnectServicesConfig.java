// Stand-in for the vendor's mobile services SDK (stubs/): app config JSON, read by path.
package com.huawei.agconnect.config;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();
    private JSONObject json;

    public static AGConnectServicesConfig fromContext(Context context) { return INSTANCE; }

    public void overlayWith(LazyInputStream lazy) {
        json = null;
        try (InputStream in = lazy.open()) {
            if (in == null) {
                Log.w("AGConnectConfig", "no config stream");
            } else {
                json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Log.w("AGConnectConfig", "config not read: " + e);
        }
    }

    public String getString(String path) {
        Object node = json;
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node == null || node == JSONObject.NULL ? null : node.toString();
    }
}
