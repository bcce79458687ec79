// Stand-in for the vendor's mobile services SDK (stubs/): games init.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    private static Integer nextInitFailure;
    private AntiAddictionCallback antiAddictionCallback;

    /**
     * Not in the vendor's SDK: it makes only the next init fail, with this status code.
     */
    public static void failNextInit(int statusCode) { nextInitFailure = statusCode; }

    public AntiAddictionCallback getAntiAddictionCallback() { return antiAddictionCallback; }

    public Task<Void> init(AppParams appParams) {
        antiAddictionCallback = appParams.getAntiAddictionCallback();
        Integer code = nextInitFailure;
        nextInitFailure = null;
        return code == null ? Task.<Void>forResult(null) : Task.<Void>forException(new ApiException(code));
    }
}
