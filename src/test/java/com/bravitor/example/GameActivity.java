/*
 * Records every library callback in arrival order and prints it, and forwards the lifecycle events
 * the library needs. Tests read the public fields to see what the library told the game.
 */
package com.bravitor.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravitor.account.YDAccount;
import com.bravitor.account.YDCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's part: it initialises the library in onCreate, forwards its activity results
 * and its pause and resume, and keeps what the library answers.
 */
public class GameActivity extends Activity implements YDCallBack {
    public static final String APP_ID = "1001";
    public static final String APP_KEY = "example-app-key";

    /**
     * Appended only by the callbacks below. Tests compare the whole list, so an extra or repeated
     * result fails a check such as singletonList("init success").
     */
    public final List<String> initResults = new ArrayList<>();
    public final List<String> loginResults = new ArrayList<>();
    /**
     * Goes up by one per onSwitchAccount call: the anti-addiction test expects 1 after onExit and
     * 2 after the trial timeout.
     */
    public int switchAccountCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, so a recreated activity calls init again; this activity serves
        // as both the context and the callback.
        YDAccount.getInstance().init(this, APP_ID, APP_KEY, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the library, whatever its request code.
        YDAccount.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The float window test depends on this call and the one in onResume: hiding and showing
        // the window follow them.
        YDAccount.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        YDAccount.getInstance().onResume(this);
    }

    @Override
    public void onInitResult(String result) {
        System.out.println("game onInitResult: " + result);
        initResults.add(result);
    }

    @Override
    public void onLoginResult(String result) {
        System.out.println("game onLoginResult: " + result);
        loginResults.add(result);
    }

    @Override
    public void onSwitchAccount() {
        System.out.println("game onSwitchAccount");
        switchAccountCount++;
    }
}
