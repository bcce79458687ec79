// Stand-in for the vendor's mobile services SDK (stubs/): failure callback of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
