// Stand-in for the vendor's mobile services SDK (stubs/): play time limit reached.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
