/*
 * Two independent channel lookups: one reads the manifest's meta-data, the other reads an empty
 * marker entry inside the installed package file.
 */
package com.u8.control;

import android.content.Context;
import android.util.Log;

import com.bravitor.account.YDApplication;
import com.u8.sdk.SdkConfig;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Channel ids. Both lookups return "" (never null) when there is none, since callers concatenate
 * them.
 */
public class MutilChannelPackageUtils {
    private static final String CHANNEL_ENTRY = "META-INF/ydchannel_";

    /**
     * The ad channel id from the manifest's meta-data YD_ADS_CHANNEL, such as "_HUAWEI01".
     */
    public static String getChannelFromMeta(Context context) {
        return SdkConfig.getMetaString(context, "YD_ADS_CHANNEL");
    }

    /**
     * The channel that multi-channel packaging leaves in the package as an empty entry
     * META-INF/ydchannel_&lt;channel&gt;.
     */
    public static String getChannelFromMeta() {
        // Before YDApplication sets its context, or when there is no package path, there is
        // nothing to read.
        if (YDApplication.context == null || YDApplication.context.getApplicationInfo().sourceDir == null) {
            return "";
        }
        // Reads the package as a zip; try-with-resources closes it on every path, the early return
        // included.
        try (ZipFile apk = new ZipFile(YDApplication.context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first matching entry wins, e.g. META-INF/ydchannel_pk3 gives "pk3", and a
                // bare META-INF/ydchannel_ gives "".
                if (name.startsWith(CHANNEL_ENTRY)) {
                    return name.substring(CHANNEL_ENTRY.length());
                }
            }
        } catch (IOException e) {
            // A package that can't be read is logged and treated as having no channel.
            Log.e("hz", "getChannelFromMeta error: " + e);
        }
        return "";
    }
}
