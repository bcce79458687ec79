// Stand-in for the vendor's mobile services SDK (stubs/): success callback of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
