// Stand-in for Play services' com.google.android.gms.common.api.ApiException: a failed call's
// Status as an exception.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.g + ": " + (status.h != null ? status.h : ""));
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.g;
    }
}
