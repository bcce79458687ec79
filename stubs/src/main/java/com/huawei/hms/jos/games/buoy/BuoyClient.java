// Stand-in for the vendor's mobile services SDK (stubs/): floating toolbar.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {
    private boolean showing;

    /**
     * Only sets a flag; shows nothing.
     */
    public void showFloatWindow() { showing = true; }
    public void hideFloatWindow() { showing = false; }
    public boolean isFloatWindowShowing() { return showing; }
}
