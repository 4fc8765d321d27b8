/*
 * Supplies the service manager's native binder by calling BinderInternal.getContextObject through
 * reflection on each get; a reflection failure becomes an unchecked exception.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class ServiceManagerBinderProvider
    implements Provider
{

    public ServiceManagerBinderProvider(javax.inject.Provider provider)
    {
        utilsProvider = provider;
    }

    @Override
    public final Object get()
    {
        ReflectionUtils reflectionUtils = (ReflectionUtils)utilsProvider.get();
        try
        {
            if (false)
            {
                throw (ReflectionException)null;
            }
            // BinderInternal.getContextObject() is the native service manager binder.
            IBinder ibinder = (IBinder)ReflectionUtils.invokeMethod(
                    ReflectionUtils.classForName("com.android.internal.os.BinderInternal"),
                    null, "getContextObject", null);
            // A null result throws NullPointerException here, so get never returns null.
            ibinder.getClass();
            return ibinder;
        }
        catch(ReflectionException reflectionexception)
        {
            // Wraps the ReflectionException as the cause of a RuntimeException, because get
            // declares no checked exceptions.
            throw new RuntimeException("Unable to retrieve the service manager native binder", reflectionexception);
        }
    }

    private final javax.inject.Provider utilsProvider;
}
