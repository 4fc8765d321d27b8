/*
 * Passes the binder and descriptor straight through to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

/** The AIDL runtime's client-side proxy (com.google.android.aidl.BaseProxy) under the name its callers use. */
public abstract class BinderProxy extends BinderProxyBase {
    protected BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
