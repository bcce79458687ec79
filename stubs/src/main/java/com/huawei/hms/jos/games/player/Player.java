// Stand-in for the vendor's mobile services SDK (stubs/): a player.
package com.huawei.hms.jos.games.player;

public class Player {
    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() { return playerId; }
    public String getDisplayName() { return displayName; }
}
