// Stand-in for the device identifier (OAID) SDK (stubs/): gets the id answer.
package com.bun.miitmdid.core;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
