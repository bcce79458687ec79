// Stand-in for the vendor's mobile services SDK (stubs/): consume result.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
