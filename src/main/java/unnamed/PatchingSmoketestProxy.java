/*
 * Client-side proxy that marshals patchLibrary into binder transaction 1 and reads the string
 * array from the reply. The order in which arguments are written here must match the order
 * PatchingSmoketestStub reads them.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class PatchingSmoketestProxy extends BinderProxy implements PatchingSmoketest {
  @Override
  public final String[] patchLibrary(ParcelFileDescriptor patchFd, String libraryName, String crashFile, ParcelFileDescriptor crashFileFd)
    throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(parcel, patchFd);
    parcel.writeString(libraryName);
    parcel.writeString(crashFile);
    ParcelUtils.writeParcelable(parcel, crashFileFd);
    // Uses transaction code 1, the only code the stub dispatches.
    Parcel parcel2 = transactAndReadException(1, parcel);

    String[] arrayOfStrings = parcel2.createStringArray();
    // The reply parcel is recycled only after the array has been read out of it.
    parcel2.recycle();
    return arrayOfStrings;
  }

  public PatchingSmoketestProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.PatchingSmoketestInterface");
  }
}
