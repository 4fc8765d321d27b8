/*
 * Binder stub for one callback code: transaction 1 reads a Status from the data parcel and passes
 * it to the owning operation's setResult.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

/**
 * Play services' IStatusCallback stub: the service answers a ServiceOperation with a bare Status
 * (onResult, the interface's one call), which becomes the operation's result.
 */
public final class StatusCallbackStub extends BinderStub {
    private final ServiceOperation owner;

    public StatusCallbackStub(ServiceOperation owner) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.owner = owner;
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Other codes return false without reading the parcel.
        if (code != 1) {
            return false;
        }
        owner.setResult(ParcelUtils.readParcelable(data, Status.CREATOR));
        return true;
    }
}
