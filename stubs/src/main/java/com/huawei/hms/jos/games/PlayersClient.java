// Stand-in for the vendor's mobile services SDK (stubs/): the signed-in player.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClient {
    private static Integer nextFailure;
    private GameTrialProcess gameTrialProcess;

    public static void failNextGetCurrentPlayer(int statusCode) { nextFailure = statusCode; }

    /**
     * Only stored and never called here, unlike the real SDK, which reports trial timeout and
     * real-name results through it.
     */
    public void setGameTrialProcess(GameTrialProcess process) { gameTrialProcess = process; }
    public GameTrialProcess getGameTrialProcess() { return gameTrialProcess; }

    public Task<Player> getCurrentPlayer() {
        Integer code = nextFailure;
        nextFailure = null;
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (code == null && account == null) {
            code = 7400; // not signed in
        }
        return code != null ? Task.<Player>forException(new ApiException(code))
                : Task.forResult(new Player(account.getOpenId(), account.getDisplayName()));
    }
}
