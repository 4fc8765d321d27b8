/*
 * Runnable task that writes one binder into a parcel obtained from the window token callback proxy
 * and sends it as transaction code 2, then sets a flag on the logging context.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/** Sends a binder through the window token callback proxy and logs the delivery. */
public final class BinderSendTask extends BaseTask implements ThrowingRunnable {

  public BinderSendTask(
      WindowTokenCallbackProxy proxy, IBinder binder, LoggingContext loggingContext) {
    super();
    this.proxy = proxy;
    this.binder = binder;
    this.loggingContext = loggingContext;
  }

  @Override
  public final void run() throws android.os.RemoteException {
    BinderProxy BinderProxy = proxy;
    IBinder IBinder = binder;
    Parcel parcel = BinderProxy.obtainParcel();
    parcel.writeStrongBinder(IBinder);
    // The transaction runs before the flag is set, so a RemoteException reaches the caller and no
    // flag is recorded.
    BinderProxy.transact(2, parcel);
    loggingContext.setFlag(5004);
  }

  final WindowTokenCallbackProxy proxy;
  final IBinder binder;
  final LoggingContext loggingContext;
}
