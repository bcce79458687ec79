// Stand-in for the vendor's mobile services SDK (stubs/): failure with a status code.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super("status code " + status.getStatusCode());
        this.status = status;
    }

    public ApiException(int statusCode) { this(new Status(statusCode, null)); }

    public int getStatusCode() { return status.getStatusCode(); }
}
