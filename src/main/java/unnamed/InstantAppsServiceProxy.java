package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client-side proxy for the instant apps service binder, labelled with that service's interface
 * descriptor.
 */
public final class InstantAppsServiceProxy extends ServiceBinderProxy implements IInterface {
   public InstantAppsServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.instantapps.internal.IInstantAppsService");
   }
}
