/*
 * Declares a Binder interface with one call, prepareInstantApp, plus an abstract Stub that serves
 * it: a subclass supplies prepareInstantApp, and onTransact decodes the request parcel, calls that
 * method and writes the response into the reply.
 */
package com.google.android.instantapps.supervisor.storagetransfer;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/**
 * Interface to the app storage transfer service.
 */
public interface IStorageTransferService extends IInterface {
  /**
   * Initialize the transfer operation for an app.
   */
  PrepareInstantAppResponse prepareInstantApp(PrepareInstantAppRequest request)
      throws RemoteException;

  abstract class Stub extends BaseStub implements IStorageTransferService {
    public Stub() {
      // Binds this object to the descriptor string, so a same-process lookup by that string gets
      // this instance rather than a proxy.
      attachInterface(this, "com.google.android.instantapps.supervisor.storagetransfer.IStorageTransferService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (routeToSuperOrEnforceInterface(code, data, reply, flags)) {
        return true;
      }
      switch (code) {
        case 1: {
          PrepareInstantAppRequest request = Codecs.createParcelable(data, PrepareInstantAppRequest.CREATOR);
          PrepareInstantAppResponse response = this.prepareInstantApp(request);
          // The no-exception marker must come before the return value so the caller reads a normal
          // result.
          reply.writeNoException();
          Codecs.writeParcelableAsReturnValue(reply, response);
          return true;
        }
      }
      return false;
    }
  }
}
