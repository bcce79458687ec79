// Stand-in for the vendor's mobile services SDK (stubs/): keeps profile and policies.
package com.huawei.hms.analytics;

import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.*;

public class HiAnalyticsInstance {
    private final Map<String, String> userProfiles = new HashMap<>();
    private Set<ReportPolicy> reportPolicies = new HashSet<>();

    /**
     * Only stored; the library reports it with analytics events.
     */
    public void setUserProfile(String name, String value) { userProfiles.put(name, value); }

    public void setReportPolicies(Set<ReportPolicy> policies) { reportPolicies = new HashSet<>(policies); }
}
