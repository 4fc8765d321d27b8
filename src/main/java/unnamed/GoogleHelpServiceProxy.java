/*
 * Wraps a remote help service binder under the same descriptor that GoogleHelpServiceClient uses.
 * StartHelpOperation sends its request through this proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class GoogleHelpServiceProxy extends BinderProxy implements IInterface {

    public GoogleHelpServiceProxy(final IBinder iBinder) {
        super(iBinder, "com.google.android.gms.googlehelp.internal.common.IGoogleHelpService");
    } 
    
}
