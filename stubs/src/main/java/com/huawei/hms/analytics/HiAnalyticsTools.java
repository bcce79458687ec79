// Stand-in for the vendor's mobile services SDK (stubs/): analytics logging switch.
package com.huawei.hms.analytics;

public class HiAnalyticsTools {
    private static boolean logEnabled;

    /**
     * Only sets a flag; the library turns on its debug logs.
     */
    public static void enableLog() { logEnabled = true; }
}
