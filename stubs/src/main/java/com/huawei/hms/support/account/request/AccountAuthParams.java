// Stand-in for the vendor's mobile services SDK (stubs/): sign-in options.
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false);
    /**
     * Same as the plain default here; no game scope.
     */
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams(false);

    public final boolean authorizationCode;

    AccountAuthParams(boolean authorizationCode) { this.authorizationCode = authorizationCode; }
}
