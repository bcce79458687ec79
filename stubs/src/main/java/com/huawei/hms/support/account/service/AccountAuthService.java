// Stand-in for the vendor's mobile services SDK (stubs/): sign-in screen Intent.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AccountAuthService {
    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) { this.params = params; }

    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.SIGN_IN").putExtra("authorizationCode", params.authorizationCode);
    }
}
