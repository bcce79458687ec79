/*
 * The outcome of an account login: success with the account, a cancel, or an error code with a
 * description.
 */
package com.bravitor.account.listener;

public interface YDAccountCallback {
    void onSuccess(int loginType, YDAccountModel accountModel);

    void onCancel();

    void onError(int loginType, int errorCode, String desc);
}
