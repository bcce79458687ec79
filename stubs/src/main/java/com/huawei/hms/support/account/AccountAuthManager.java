// Stand-in for the vendor's mobile services SDK (stubs/): sign-in and its result.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    private static AuthAccount signedInAccount;

    public static AuthAccount getSignedInAccount() { return signedInAccount; }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        Object account = data.getSerializableExtra("account");
        if (account instanceof AuthAccount) {
            signedInAccount = (AuthAccount) account;
            return Task.forResult(signedInAccount);
        }
        return Task.forException(new ApiException(data.getIntExtra("statusCode", -1)));
    }
}
