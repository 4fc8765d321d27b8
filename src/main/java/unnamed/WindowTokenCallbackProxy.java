/*
 * Wraps a callback IBinder under the IWindowTokenCallback descriptor, the same string
 * WindowTokenServiceStub passes to queryLocalInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class WindowTokenCallbackProxy extends BinderProxy implements IInterface {
    public WindowTokenCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.instantapps.supervisor.service.IWindowTokenCallback");
    }
}
