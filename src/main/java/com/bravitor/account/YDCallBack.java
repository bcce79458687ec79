/*
 * The game's side of the SDK: init and login results arrive as strings, and onSwitchAccount asks
 * it to change account.
 */
package com.bravitor.account;

/**
 * Implemented by the game and handed to YDAccount.init; BraviTorSDK answers through it.
 */
public interface YDCallBack {
    void onInitResult(String result);

    void onLoginResult(String result);

    void onSwitchAccount();
}
