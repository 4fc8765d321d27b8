/*
 * An immutable pair of a Play services Status and a UdcCacheResponse, returned as a Result so
 * callers can check the status before reading the response.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.UdcCacheResponse;

/** The result of a user-data settings (UDC) lookup: the status and the cached settings. */
public final class UdcSettingsResult implements Result {
    public final Status status;
    public final UdcCacheResponse response;

    public UdcSettingsResult(Status status, UdcCacheResponse response) {
        this.status = status;
        this.response = response;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
