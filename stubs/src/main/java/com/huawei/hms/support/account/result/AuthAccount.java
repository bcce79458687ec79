// Stand-in for the vendor's mobile services SDK (stubs/): a signed-in account.
package com.huawei.hms.support.account.result;

public class AuthAccount implements java.io.Serializable {
    private final String displayName;
    private final String openId;

    public AuthAccount(String displayName, String openId) {
        this.displayName = displayName;
        this.openId = openId;
    }

    public String getDisplayName() { return displayName; }
    public String getOpenId() { return openId; }

    @Override
    public String toString() { return "AuthAccount{displayName=" + displayName + ", openId=" + openId + "}"; }
}
