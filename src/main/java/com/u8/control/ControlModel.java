/*
 * Posts form bodies to the backend on a new thread for each call and hands the outcome back on the
 * main thread through RequestCallback. getRequest and toLogin both go through request, which
 * builds the URL as SdkConfig.SERVER_URL + action, so SdkConfig.initConfig must have filled it
 * first. A reply other than HTTP 200 is turned into a JSON object with statusCode and message, so
 * onFail handlers can parse every error the same way.
 */
package com.u8.control;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.u8.sdk.SdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends requests to the backend (SdkConfig.SERVER_URL + action) off the main thread. params is an
 * already-encoded "k=v&k=v" string, posted as a form body. The callback runs on the main thread:
 * onSuccess with the response body, onFail with JSON holding statusCode and message.
 */
public class ControlModel {
    private static ControlModel instance;

    private ControlModel() {
    }

    /**
     * Lazily creates the single shared instance on the first call; the object keeps no state of
     * its own.
     */
    public static ControlModel getInstance() {
        if (instance == null) {
            instance = new ControlModel();
        }
        return instance;
    }

    public void getRequest(String action, String params, RequestCallback callback) {
        request(action, params, callback);
    }

    public void toLogin(String action, String params, RequestCallback callback) {
        request(action, params, callback);
    }

    /**
     * Each call starts its own thread, so requests run in parallel and their callbacks may arrive
     * in any order.
     */
    private void request(final String action, final String params, final RequestCallback callback) {
        new Thread() {
            @Override
            public void run() {
                boolean success = false;
                String content;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(SdkConfig.SERVER_URL + action).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    // params is sent byte for byte as UTF-8 and nothing here encodes it, so values
                    // holding & or = must already be escaped by the caller.
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = connection.getResponseCode();
                    // Only 200 counts as success; any other code, other 2xx codes included, takes
                    // the error path.
                    success = code == HttpURLConnection.HTTP_OK;
                    content = read(success ? connection.getInputStream() : connection.getErrorStream());
                    // A backend error that is already in the status form passes through unchanged,
                    // e.g. 400 with {"statusCode":400,"message":"openUserId is required"}; any
                    // other body, say 500 with oops, becomes {"statusCode":500,"message":"oops"}.
                    if (!success && !isStatusJson(content)) {
                        content = errorJson(code, content);
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    Log.e("hz", action + " request error: " + e);
                    // Connection and I/O failures use statusCode -1, with the exception text as
                    // the message.
                    content = errorJson(-1, e.toString());
                }
                final boolean ok = success;
                final String result = content;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFail(result);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * getErrorStream can return null when the reply has no body; that gives "", which is not
     * status JSON, so the caller wraps it as an error with an empty message.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * True only for a JSON object holding both keys; plain text, arrays and "" fail to parse and
     * give false.
     */
    private static boolean isStatusJson(String content) {
        try {
            JSONObject object = new JSONObject(content);
            return object.has("statusCode") && object.has("message");
        } catch (JSONException e) {
            return false;
        }
    }

    private static String errorJson(int statusCode, String message) {
        JSONObject object = new JSONObject();
        try {
            object.put("statusCode", statusCode);
            object.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
