/*
 * Wraps a callback binder and tags it with the ISplitInstallServiceCallback interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SplitInstallCallbackProxy extends BinderProxy implements IInterface {
    public SplitInstallCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
    }
}
