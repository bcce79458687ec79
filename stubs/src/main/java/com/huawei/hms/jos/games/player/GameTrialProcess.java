// Stand-in for the vendor's mobile services SDK (stubs/): trial and real-name events.
package com.huawei.hms.jos.games.player;

public interface GameTrialProcess {
    void onTrialTimeout();

    void onCheckRealNameResult(boolean hasRealName);
}
