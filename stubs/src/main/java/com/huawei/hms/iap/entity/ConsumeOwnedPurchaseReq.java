// Stand-in for the vendor's mobile services SDK (stubs/): which purchase to consume.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() { return purchaseToken; }
    public void setPurchaseToken(String token) { purchaseToken = token; }
}
