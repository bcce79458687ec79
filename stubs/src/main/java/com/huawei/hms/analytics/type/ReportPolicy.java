// Stand-in for the vendor's mobile services SDK (stubs/): analytics upload policies.
package com.huawei.hms.analytics.type;

public enum ReportPolicy {
    ON_MOVE_BACKGROUND_POLICY,
    ON_SCHEDULED_TIME_POLICY;

    private long threshold;

    public void setThreshold(long threshold) { this.threshold = threshold; }
}
