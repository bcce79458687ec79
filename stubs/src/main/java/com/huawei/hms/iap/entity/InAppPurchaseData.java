// Stand-in for the vendor's mobile services SDK (stubs/): parsed purchase data.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String purchaseToken;

    public InAppPurchaseData(String json) throws JSONException {
        // Only purchaseToken is read; the library's class parses every field.
        purchaseToken = new JSONObject(json).optString("purchaseToken", null);
    }

    public String getPurchaseToken() { return purchaseToken; }
}
