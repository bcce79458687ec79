/*
 * Checks four behaviours of the library against the vendor client stubs. An offered app update is
 * shown forced at start-up and unforced by checkUpdatePop(false). The float window hides on pause
 * and shows on resume, and the anti-addiction exit and the trial timeout each call the game's
 * onSwitchAccount. A failed init is either retried or ends the game, depending on the failure
 * code. The stubs hold static state (the offered update and the next init failure), so a test that
 * sets it clears it in finally or lets the next init use it up; otherwise later tests would
 * inherit it.
 */
package com.bravitor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.bravitor.example.GameActivity;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

public class UpdateFloatAntiAddictionTest extends GameTestBase {
    @Test
    public void offeredUpdateIsShownForcedAtInitAndAgainByCheckUpdatePop() {
        ApkUpgradeInfo info = new ApkUpgradeInfo("8.19.00");
        AppUpdateClient.offerUpdate(info);
        try {
            startGame();
            // Starting the game checked for updates and showed the very object offered, with force
            // set.
            assertSame(info, AppUpdateClient.getShownInfo());
            assertTrue(AppUpdateClient.isShownForce());
            // The false passed here comes back as the stub's recorded force flag, while the dialog
            // shows the same info again.
            YDAccount.getInstance().checkUpdatePop(false);
            assertSame(info, AppUpdateClient.getShownInfo());
            assertFalse(AppUpdateClient.isShownForce());
        } finally {
            // Clears the static offer so tests that run later see no update.
            AppUpdateClient.offerUpdate(null);
        }
    }

    @Test
    public void pauseHidesAndResumeShowsTheFloatWindow() {
        // setup() carries the activity through create, start and resume, so the window must
        // already be showing.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        BuoyClient buoy = Games.getBuoyClient(controller.get());
        assertTrue(buoy.isFloatWindowShowing());
        controller.pause();
        assertFalse(buoy.isFloatWindowShowing());
        controller.resume();
        assertTrue(buoy.isFloatWindowShowing());
    }

    @Test
    public void antiAddictionExitAndTrialTimeoutAskToSwitchAccounts() throws Exception {
        GameActivity game = startGame();
        // init handed this callback to the shared JosAppsClient through AppParams; calling onExit
        // acts as if the play time limit were reached.
        JosApps.getJosAppsClient(game).getAntiAddictionCallback().onExit();
        assertEquals(1, game.switchAccountCount);
        login(game, "玩家", "p-trial");
        BraviTorSDK.getInstance().playersClient.getGameTrialProcess().onTrialTimeout();
        assertEquals(2, game.switchAccountCount);
    }

    @Test
    public void initRetriesWhenMobileServicesMustBeUpdated() {
        // Only the next init fails with this code. A single "init success", with no failure passed
        // to the game, shows that the library retried and the retry succeeded.
        JosAppsClient.failNextInit(907135003);
        GameActivity game = startGame();
        assertEquals(Collections.singletonList("init success"), game.initResults);
    }

    @Test
    public void initRefusedPrivacyEndsTheGame() {
        // Clears Robolectric's record of killed processes so that wasKilled reflects only this
        // test.
        ShadowProcess.clearKilledProcesses();
        JosAppsClient.failNextInit(7401);
        GameActivity game = startGame();
        // With this code init never reports to the game: the activity finishes and its own process
        // is killed.
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(game.initResults.isEmpty());
    }
}
