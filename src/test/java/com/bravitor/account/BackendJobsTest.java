/*
 * Drives the SDK through the example game against a local backend and checks what each account and
 * payment step sends and answers. Tests start the game, usually wait 1500 ms for the delayed ext,
 * call YDAccount, then inspect backend.received for the matching SdkConfig action and the game's
 * recorded callbacks. Answers to background requests only land once waitFor idles the main looper.
 */
package com.bravitor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.bravitor.example.GameActivity;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.result.AuthAccount;
import com.u8.control.PreferenceUtils;
import com.u8.sdk.SdkConfig;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class BackendJobsTest extends GameTestBase {
    @Test
    public void firstInitActivatesTheDeviceOnlyUntilItSucceeded() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        startGame();
        idle(1500);
        // The flag is_device_active in the preferences is set once the backend has accepted the
        // activation.
        waitFor(() -> PreferenceUtils.getPrefBoolean("is_device_active", false));
        // The ext must carry a non-empty oaid, a YDAccountUserId key and the channel HUAWEI01.
        JSONObject ext = new JSONObject(backend.received(SdkConfig.ACTIONG_DEVICE_ACTIVE).get(0).get("ext"));
        assertFalse(ext.getString("oaid").isEmpty());
        assertTrue(ext.has("YDAccountUserId"));
        assertEquals("HUAWEI01", ext.getString("channelId"));

        // A second start with the flag set must neither queue message 1 on BraviTorSDK's handler
        // nor send a second activation.
        startGame();
        assertFalse(BraviTorSDK.getInstance().handler.hasMessages(1));
        assertEquals(1, backend.received(SdkConfig.ACTIONG_DEVICE_ACTIVE).size());
    }

    @Test
    public void loginAnswersWithTheBackendAccount() throws Exception {
        GameActivity game = startGame();
        // The display name mixes a space, a plus sign and non-ASCII text, to check that it comes
        // back unchanged as key.
        JSONObject result = new JSONObject(login(game, "玩家 一+", "p-100"));
        Map<String, String> sent = backend.received(SdkConfig.ACTIONG_REPORTLOGIN).get(0);
        assertEquals("p-100", sent.get("openUserId"));
        assertEquals("HUAWEI01", sent.get("channelId"));
        assertEquals("玩家 一+", result.getString("key"));
        // The result's channelId is SdkConfig.CHANNEL, "huawei", while the backend was sent the
        // ads channel HUAWEI01.
        assertEquals("huawei", result.getString("channelId"));
        for (String key : new String[]{"uid", "openId", "authState", "birthday", "token"}) {
            assertTrue(key, result.has(key));
        }
        // Logging in again with the same openId must give the same backend uid.
        assertEquals(result.getString("uid"), new JSONObject(login(game, "玩家 一+", "p-100")).getString("uid"));
    }

    @Test
    public void failedSignInOrPlayerReadIsReported() throws Exception {
        GameActivity game = startGame();
        idle(1500);
        YDAccount.getInstance().login(game);
        answerScreen(game, 3000, new Intent().putExtra("statusCode", 7400));
        answerScreen(game, 3000, new Intent().putExtra("statusCode", 2012)); // 7400 signed in again
        // The game hears of the failure once, as the result "{}", and the backend receives the
        // last status, 2012, as type.
        assertEquals(Collections.singletonList("{}"), game.loginResults);
        waitFor(() -> !backend.received(SdkConfig.ACTIONG_FAIL_LOGIN).isEmpty());
        assertEquals("2012", backend.received(SdkConfig.ACTIONG_FAIL_LOGIN).get(0).get("type"));

        PlayersClient.failNextGetCurrentPlayer(7002); // signed in, but the player can't be read
        YDAccount.getInstance().login(game);
        answerScreen(game, 3000, new Intent().putExtra("account", new AuthAccount("玩家", "p-7002")));
        // A failure to read the player is reported with its own code and gives the game no new
        // login result.
        waitFor(() -> backend.received(SdkConfig.ACTIONG_FAIL_LOGIN).size() == 2);
        assertEquals("7002", backend.received(SdkConfig.ACTIONG_FAIL_LOGIN).get(1).get("type"));
        assertEquals(1, game.loginResults.size());
    }

    @Test
    public void loginRefusedByTheBackendShowsItsError() throws Exception {
        GameActivity game = startGame();
        idle(1500);
        YDAccount.getInstance().login(game);
        // The backend rejects an empty openId with 400, and its message reaches the toast
        // unchanged.
        answerScreen(game, 3000, new Intent().putExtra("account", new AuthAccount("nobody", "")));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录异常"));
        assertEquals("登录异常 错误码:400  错误信息:openUserId is required", ShadowToast.getTextOfLatestToast());
        assertTrue(game.loginResults.isEmpty());
    }

    /**
     * Starts a payment and returns the pay screen's intent without taking it from the queue, so
     * answerScreen can still answer it.
     */
    private Intent payScreen(GameActivity game, String orderId) throws InterruptedException {
        YDAccount.getInstance().pay(game, orderId, "60 gems", "user-1", "gems60", 600, "extra", "CNY");
        waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        return shadowOf(game).peekNextStartedActivityForResult().intent;
    }

    @Test
    public void payChecksAndConsumesOnlyAPaidPurchase() throws Exception {
        GameActivity game = startGame();
        login(game, "玩家", "p-pay");
        // The pay screen gets the product id, and order/create carries the game's order number,
        // the amount as text and the logged-in openUserId.
        assertEquals("gems60", payScreen(game, "cp-1").getStringExtra("productId"));
        Map<String, String> order = backend.received(SdkConfig.ACTIONG_GETORDER).get(0);
        JSONObject json = new JSONObject(order.get("json"));
        assertEquals("cp-1", json.getString("orderNo"));
        assertEquals("600", json.getString("amount"));
        assertEquals("p-pay", json.getString("openUserId"));
        // Answered without payment, nothing may end up owned or checked.
        answerScreen(game, 6666, new Intent()); // unpaid
        assertEquals(0, IapClient.ownedCount());
        assertTrue(backend.received(SdkConfig.ACTIONG_CHECK).isEmpty());

        payScreen(game, "cp-2");
        // After payNextPurchase, the same empty answer must lead to exactly one check and a
        // consumed purchase.
        IapClient.payNextPurchase();
        answerScreen(game, 6666, new Intent());
        waitFor(() -> IapClient.ownedCount() == 0 && backend.received(SdkConfig.ACTIONG_CHECK).size() == 1);
    }

    @Test
    public void ownedPurchaseIsCheckedAndConsumedAfterTheNextLogin() throws Exception {
        GameActivity game = startGame();
        login(game, "玩家", "p-owned");
        Intent screen = payScreen(game, "cp-3");
        IapClient.payNextPurchase();
        // Parsing the result here, outside the activity-result path, leaves a paid purchase that
        // the SDK never handled.
        Iap.getIapClient(game).parsePurchaseResultInfoFromIntent(screen); // paid; the game never heard
        assertEquals(1, IapClient.ownedCount());
        // The next login must find that owned purchase, check it once with the backend and consume
        // it.
        login(game, "玩家", "p-owned");
        waitFor(() -> IapClient.ownedCount() == 0);
        assertEquals(1, backend.received(SdkConfig.ACTIONG_CHECK).size());
    }

    @Test
    public void createRoleReachesTheBackendAndUnknownTypesSendNothing() throws Exception {
        startGame();
        idle(1500);
        // logout sends no role report, so only the createRole call may produce a role/report
        // request.
        YDAccount.getInstance().submitExtraData(role("logout", "男"));
        YDAccount.getInstance().submitExtraData(role("createRole", "女"));
        waitFor(() -> !backend.received(SdkConfig.ACTIONG_CREATE_ROLE).isEmpty());
        Map<String, String> sent = backend.received(SdkConfig.ACTIONG_CREATE_ROLE).get(0);
        // The type and gender arrive as codes (createRole gives 1, 女 gives 2), and zoneName keeps
        // its & and non-ASCII text intact through the form body.
        assertEquals("1", sent.get("actionType"));
        assertEquals("2", sent.get("gender"));
        assertEquals("一区 & 二", sent.get("zoneName"));
        assertEquals("小明", sent.get("roleName"));
        assertEquals(1, backend.received(SdkConfig.ACTIONG_CREATE_ROLE).size());
    }

    @Test
    public void logoutAsksToSwitchAccounts() {
        GameActivity game = startGame();
        // No waiting is needed, because the switch-account callback arrives within the logout
        // call.
        YDAccount.getInstance().logout(game);
        assertEquals(1, game.switchAccountCount);
    }
}
