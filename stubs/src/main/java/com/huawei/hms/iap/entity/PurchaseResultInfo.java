// Stand-in for the vendor's mobile services SDK (stubs/): purchase outcome.
package com.huawei.hms.iap.entity;

public class PurchaseResultInfo {
    private final int returnCode;
    private final String data;
    private final String signature;

    public PurchaseResultInfo(int returnCode, String inAppPurchaseData, String inAppDataSignature) {
        this.returnCode = returnCode;
        data = inAppPurchaseData;
        signature = inAppDataSignature;
    }

    public int getReturnCode() { return returnCode; }
    public String getInAppPurchaseData() { return data; }
    public String getInAppDataSignature() { return signature; }
}
