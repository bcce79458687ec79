// Stand-in for the vendor's mobile services SDK (stubs/): games clients.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;

public class Games {
    private static final BuoyClient BUOY_CLIENT = new BuoyClient();

    public static PlayersClient getPlayersClient(Activity activity) { return new PlayersClient(); }

    public static BuoyClient getBuoyClient(Activity activity) { return BUOY_CLIENT; }
}
