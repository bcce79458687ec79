/*
 * Checks the Application's setup and YDAccount.init's answer at the first game start.
 */
package com.bravitor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bravitor.example.GameActivity;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.jos.AppUpdateClient;
import com.u8.sdk.SdkConfig;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTestBase {
    @Test
    public void applicationReadsServicesConfigAndManifestSettings() {
        Application application = RuntimeEnvironment.getApplication();
        assertSame(application, YDApplication.context);
        // The services config and the manifest's YD_APPID must agree on the app id.
        assertEquals("100000001", AGConnectServicesConfig.fromContext(application).getString("client/app_id"));
        assertEquals("100000001", SdkConfig.APPID);
        assertEquals("huawei", SdkConfig.CHANNEL);
        assertEquals("http://127.0.0.1:18765/yd/", SdkConfig.SERVER_URL);
    }

    @Test
    public void initChecksForUpdatesAndAnswersInitSuccess() {
        // The update-check count is global, so the test compares it with its value before this
        // start.
        int checks = AppUpdateClient.getCheckCount();
        GameActivity game = startGame();
        assertEquals(checks + 1, AppUpdateClient.getCheckCount());
        // init answers the game exactly once, with the text "init success".
        assertEquals(Collections.singletonList("init success"), game.initResults);
    }
}
