/*
 * Runnable task that writes one bundle into a parcel from the window token callback proxy through
 * ParcelUtils and sends it as transaction code 3. A RemoteException from the transaction passes to
 * the caller.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** Sends a bundle through the window token callback proxy. */
public final class BundleSendTask extends BaseTask implements ThrowingRunnable {

  public BundleSendTask(WindowTokenCallbackProxy proxy, Bundle bundle) {
    super();
    this.proxy = proxy;
    this.bundle = bundle;
  }

  @Override
  public final void run() throws android.os.RemoteException {
    BinderProxy binderProxy = proxy;
    Bundle bundle = this.bundle;
    Parcel parcel = binderProxy.obtainParcel();
    ParcelUtils.writeBundle(parcel, bundle);
    binderProxy.transact(3, parcel);
  }

  final WindowTokenCallbackProxy proxy;
  final Bundle bundle;
}
