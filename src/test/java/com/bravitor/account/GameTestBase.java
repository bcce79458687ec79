/*
 * Shared setup for tests that run the example GameActivity under Robolectric against an HTTP
 * backend at SdkConfig.SERVER_URL. The helpers advance the main looper, wait for background
 * requests to post their callbacks, and answer the screens that the SDK starts for a result.
 */
package com.bravitor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.OperatorBackend;
import com.bravitor.example.GameActivity;
import com.huawei.hms.support.account.result.AuthAccount;
import com.u8.sdk.SdkConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the example activity as a game would, against the backend stand-in at the manifest's
 * address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected OperatorBackend backend;

    @Before
    public void startBackend() throws Exception {
        // The Application has already read SERVER_URL from the manifest; clear empties the
        // received lists so that each test sees only its own requests.
        backend = OperatorBackend.start(SdkConfig.SERVER_URL);
        backend.clear();
    }

    protected GameActivity startGame() {
        // setup takes the activity through create, start, resume and visible, and each call builds
        // a new activity, so calling startGame again is a second game start.
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /** Lets the main thread run, including messages delayed by up to millis. */
    protected void idle(long millis) {
        // Advances the looper's clock, so delayed messages become due without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds; background requests answer through it. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 10 s of real time; each round sleeps 10 ms for the request thread, then
        // runs what that thread posted to the main looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Answers the screen that the activity started last, which must be for requestCode: the
     * result holds the request's extras and those given. Returns the request.
     */
    protected Intent answerScreen(Activity activity, int requestCode, Intent extras) {
        // Taking the entry removes it, so the next call sees the following screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The result copies the request intent, so the SDK gets its own extras back along with the
        // answer's.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent(started.intent).putExtras(extras));
        return started.intent;
    }

    /** YDAccount.login, and the sign-in screen answering with the account; waits for the result. */
    protected String login(GameActivity game, String displayName, String openId) throws InterruptedException {
        idle(1500); // the first start's ext is built 1500 ms after init
        // Counting the results first lets the helper return this login's answer even when earlier
        // logins have already answered.
        int before = game.loginResults.size();
        YDAccount.getInstance().login(game);
        answerScreen(game, 3000, new Intent().putExtra("account", new AuthAccount(displayName, openId)));
        waitFor(() -> game.loginResults.size() > before);
        return game.loginResults.get(before);
    }

    protected static String role(String type, String gender) throws JSONException {
        // The zone name holds & and non-ASCII characters to test form encoding, and numbers such
        // as zoneid 3 are stored as JSON numbers.
        return new JSONObject().put("type", type).put("gender", gender).put("zoneid", 3).put("zonename", "一区 & 二")
                .put("roleid", "r1").put("rolename", "小明").put("rolelevel", 12).put("vip", 1).put("power", 900).toString();
    }

    protected void setAdsChannelMeta(String value) throws Exception {
        // Edits the meta-data bundle that the package manager hands out, which getMetaString reads
        // on its next call; null removes the key.
        android.os.Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
        if (value == null) {
            metaData.remove("YD_ADS_CHANNEL");
        } else {
            metaData.putString("YD_ADS_CHANNEL", value);
        }
    }
}
