// Stand-in for the vendor's mobile services SDK (stubs/): games init parameters.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    private final AntiAddictionCallback callback;

    /**
     * The auth params are dropped; the library's AppParams keeps them.
     */
    public AppParams(AccountAuthParams params, AntiAddictionCallback callback) { this.callback = callback; }

    public AntiAddictionCallback getAntiAddictionCallback() { return callback; }
}
