/*
 * Abstract proxy base; subclasses pass the remote binder and the interface descriptor unchanged to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

/** The AIDL runtime's client-side proxy (com.google.android.aidl.BaseProxy) under the name its callers use. */
public abstract class ServiceBinderProxy extends BinderProxyBase {
    protected ServiceBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
