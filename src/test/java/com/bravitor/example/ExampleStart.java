/*
 * Runs the full start-up once and only prints the results, asserting nothing, so it shows what
 * happens rather than checking it.
 */
package com.bravitor.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.OperatorBackend;
import com.u8.sdk.SdkConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -q test -Dtest=ExampleStart): Robolectric creates YDApplication,
 * the backend stand-in runs at the manifest's address, and the example activity initialises the
 * library; this prints what the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleStart {
    @Test
    public void start() throws Exception {
        // start gives back the one server of this process, so runs in the same JVM share it and
        // the requests it has recorded.
        OperatorBackend backend = OperatorBackend.start(SdkConfig.SERVER_URL);
        System.out.println("backend stand-in at " + SdkConfig.SERVER_URL);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Work posted to the main looper runs only when the looper is idled; 1.5 s of Robolectric
        // time lets posted and delayed init steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The activation request reaches the server over HTTP, not through the looper, so this
        // waits up to 100 times 20 ms (about 2 s) and then prints whatever arrived, even an empty
        // list.
        for (int i = 0; i < 100 && backend.received(SdkConfig.ACTIONG_DEVICE_ACTIVE).isEmpty(); i++) {
            Thread.sleep(20);
        }
        System.out.println("game received from init: " + game.initResults);
        System.out.println("backend received device activation: " + backend.received(SdkConfig.ACTIONG_DEVICE_ACTIVE));
    }
}
