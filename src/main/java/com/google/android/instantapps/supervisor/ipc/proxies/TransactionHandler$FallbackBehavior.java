/*
 * Callback given a Parcel that returns a boolean and may throw RemoteException.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Parcel;
import android.os.RemoteException;

public interface TransactionHandler$FallbackBehavior {
    boolean execute(Parcel parcel) throws RemoteException;
}
