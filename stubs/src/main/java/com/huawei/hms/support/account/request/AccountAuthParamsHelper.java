// Stand-in for the vendor's mobile services SDK (stubs/): builds sign-in options.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams base) { authorizationCode = base.authorizationCode; }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() { return new AccountAuthParams(authorizationCode); }
}
