/*
 * Binder interface with one call. The service patches a library from a file descriptor and returns
 * result strings; a second descriptor for crash output may be null.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface PatchingSmoketest extends IInterface {
  String[] patchLibrary(ParcelFileDescriptor patchFd, String libraryName, String crashFileName, ParcelFileDescriptor crashFileDescriptor)
    throws RemoteException;
}
