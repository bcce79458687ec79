/*
 * Checks the SDK's dialogs and channel lookups by reading and clicking views found by resource
 * name, the same way InfoDialog resolves them. Each dialog is taken from
 * ShadowDialog.getLatestDialog right after the call that should show it.
 */
package com.bravitor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.bravitor.example.GameActivity;
import com.u8.control.BoxDialog;
import com.u8.control.InfoDialog;
import com.u8.control.ResUtils;
import com.u8.sdk.SdkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogAndChannelTest extends GameTestBase {
    /**
     * Ids are resolved through ResUtils, so these helpers fail on a null view if the layout lacks
     * the name.
     */
    private static String text(Dialog dialog, String idName) {
        return ((TextView) dialog.findViewById(ResUtils.getResId(idName, "id"))).getText().toString();
    }

    private static void click(Dialog dialog, String idName) {
        dialog.findViewById(ResUtils.getResId(idName, "id")).performClick();
    }

    @Test
    public void exitAsksFirstAndOnlyConfirmEndsTheGame() {
        GameActivity game = startGame();
        YDAccount.getInstance().exit();
        Dialog box = ShadowDialog.getLatestDialog();
        assertTrue(box instanceof BoxDialog && box.isShowing());
        assertEquals("提 示", text(box, "zz_dialog_atitle"));
        assertEquals(" 确认退出游戏吗？", text(box, "zz_dialog_message"));
        assertEquals("确认", text(box, "zz_dialog_yes"));
        assertEquals("取消", text(box, "zz_dialog_no"));
        // Cancel closes the box and leaves the game running.
        click(box, "zz_dialog_no");
        assertFalse(box.isShowing());
        assertFalse(game.isFinishing());

        YDAccount.getInstance().exit();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each exit shows a new dialog; confirming closes it and finishes the activity.
        click(again, "zz_dialog_yes");
        assertFalse(again.isShowing());
        assertTrue(game.isFinishing());
    }

    @Test
    public void channelInfoDropsTheHuaweiUnderscoreElseJoinsBothLookups() throws Exception {
        YDAccount.ydActivity = null; // before init: read through YDApplication.context
        // With the manifest's ads channel and no channel entry in the package, the result is
        // HUAWEI01 alone.
        assertEquals("HUAWEI01", YDAccount.getInstance().getChannelInfo());

        File apk = File.createTempFile("channel", ".apk");
        apk.deleteOnExit();
        // A temporary package holding only the empty marker entry, pointed to through sourceDir,
        // makes the package lookup give pk3.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/ydchannel_pk3"));
        }
        YDApplication.context.getApplicationInfo().sourceDir = apk.getPath();
        setAdsChannelMeta("TF07");
        // The package channel comes first, then the meta-data channel, with no separator.
        assertEquals("pk3TF07", YDAccount.getInstance().getChannelInfo());
    }

    @Test
    public void realNameNoticeAsksToSwitchAccounts() throws Exception {
        GameActivity game = startGame();
        login(game, "玩家", "p-realname");
        // A failed real-name check reported through the trial process must show the one-button
        // notice.
        BraviTorSDK.getInstance().playersClient.getGameTrialProcess().onCheckRealNameResult(false);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof InfoDialog && notice.isShowing());
        assertEquals("用户未实名认证，游戏将退出", text(notice, "zzz_dialog_message"));
        assertEquals("确  认", text(notice, "zzz_dialog_yes"));
        // Confirming closes the notice and asks the game to switch accounts once.
        click(notice, "zzz_dialog_yes");
        assertFalse(notice.isShowing());
        assertEquals(1, game.switchAccountCount);
    }

    @Test
    public void initKeepsThePrefixedChannelForLaterStartsWithoutIt() throws Exception {
        startGame();
        // The second start finds no YD_ADS_CHANNEL, yet the role report still carries the channel
        // kept from the first start.
        setAdsChannelMeta(null);
        startGame();
        idle(1500);
        YDAccount.getInstance().submitExtraData(role("createRole", "男"));
        waitFor(() -> !backend.received(SdkConfig.ACTIONG_CREATE_ROLE).isEmpty());
        assertEquals("HUAWEI01", backend.received(SdkConfig.ACTIONG_CREATE_ROLE).get(0).get("channelId"));
    }
}
