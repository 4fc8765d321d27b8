/*
 * A no-argument action whose run may throw RemoteException, so the caller can handle binder
 * failures in one place.
 */
package unnamed;

import android.os.RemoteException;

/** A callback step that may fail with a RemoteException (WindowTokenServiceStub catches it). */
public interface ThrowingRunnable {
  void run() throws RemoteException;
}
