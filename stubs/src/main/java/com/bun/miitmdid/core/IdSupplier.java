// Stand-in for the device identifier (OAID) SDK (stubs/): gives the device's OAID.
package com.bun.miitmdid.core;

public interface IdSupplier {
    String getOAID();
}
