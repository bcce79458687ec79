// Stand-in for the vendor's mobile services SDK (stubs/): an offered update.
package com.huawei.updatesdk.service.appmgr.bean;

public class ApkUpgradeInfo implements java.io.Serializable {
    public final String version;

    public ApkUpgradeInfo(String version) { this.version = version; }
}
