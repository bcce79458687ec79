// Stand-in for the vendor's mobile services SDK (stubs/): purchases, owned until consumed.
package com.huawei.hms.iap;

import android.content.Intent;
import android.util.Base64;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.*;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

public class IapClient {
    private static final List<String[]> OWNED = new ArrayList<>(); // {purchaseToken, data, signature}
    private static boolean payNext;

    public static void payNextPurchase() { payNext = true; }
    public static int ownedCount() { return OWNED.size(); }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent screen = new Intent("com.huawei.hms.iap.PURCHASE").putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.forResult(new PurchaseIntentResult(new Status(OrderStatusCode.ORDER_STATE_SUCCESS, screen)));
    }

    // Unpaid (cancelled) unless a test called payNextPurchase().
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        // The outcome comes from the static payNextPurchase flag, not from data; the library reads
        // it from the returned intent.
        if (!payNext) {
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_CANCEL, null, null);
        }
        payNext = false;
        String token = UUID.randomUUID().toString();
        try {
            String json = new JSONObject().put("productId", data.getStringExtra("productId"))
                    .put("developerPayload", data.getStringExtra("developerPayload"))
                    .put("purchaseToken", token).toString();
            // A bare SHA-256 digest, not the store's RSA signature that the library returns.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            String signature = Base64.encodeToString(hash, Base64.NO_WRAP);
            OWNED.add(new String[] {token, json, signature});
            return new PurchaseResultInfo(OrderStatusCode.ORDER_STATE_SUCCESS, json, signature);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * req is ignored, so every owned purchase is returned; the library filters by price type.
     */
    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (String[] owned : OWNED) {
            data.add(owned[1]);
            signatures.add(owned[2]);
        }
        return Task.forResult(new OwnedPurchasesResult(data, signatures));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        for (String[] owned : OWNED) {
            if (owned[0].equals(req.getPurchaseToken())) {
                OWNED.remove(owned);
                return Task.forResult(new ConsumeOwnedPurchaseResult());
            }
        }
        return Task.forException(new IapApiException(new Status(OrderStatusCode.ORDER_STATE_FAILED, null)));
    }
}
