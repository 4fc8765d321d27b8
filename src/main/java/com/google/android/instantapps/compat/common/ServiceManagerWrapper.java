/*
 * Looks up the listServices and getService methods of android.os.ServiceManager once at
 * construction. It then invokes them statically to list registered service names and to fetch a
 * service binder by name. Reflection failures are rethrown unchecked, so missing methods fail when
 * the wrapper is built rather than at first use.
 */
package com.google.android.instantapps.compat.common;

import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ServiceManagerWrapper
{

    // android.os.ServiceManager is a hidden API, so it is reached through reflection.
    @Inject
    public ServiceManagerWrapper()
    {
        try
        {
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            listServicesMethod = serviceManagerClass.getDeclaredMethod("listServices", new Class[0]);
            getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", new Class[] {
                String.class
            });
        }
        catch(Exception exception)
        {
            // Any lookup failure, such as a missing class or method, surfaces here wrapped, so no
            // wrapper exists with unset methods.
            throw new RuntimeException("Error while creating service manager.", exception);
        }
    }

    public List<String> listServices()
    {
        List<String> list;
        try
        {
            // Static methods are invoked with a null receiver. Arrays.asList wraps the returned
            // array in a fixed-size list, so callers cannot add or remove names.
            list = Arrays.asList((String[])listServicesMethod.invoke(null, new Object[0]));
        }
        catch(IllegalAccessException illegalaccessexception)
        {
            throw new RuntimeException("Exception while listing services.", illegalaccessexception);
        }
        catch(InvocationTargetException invocationtargetexception)
        {
            // An exception thrown inside listServices arrives as InvocationTargetException and is
            // kept as the cause.
            throw new RuntimeException("Exception while listing services.", invocationtargetexception);
        }
        return list;
    }

    public IBinder getService(String serviceName)
    {
        IBinder ibinder;
        try
        {
            ibinder = (IBinder)getServiceMethod.invoke(null, new Object[] {
                serviceName
            });
        }
        catch(IllegalAccessException illegalaccessexception)
        {
            String nameString = String.valueOf(serviceName);
            // The name is appended with no space, e.g. activity gives Exception while getting
            // service:activity, and a null name appears as null.
            throw new RuntimeException(nameString.length() == 0 ? new String("Exception while getting service:") : "Exception while getting service:".concat(nameString), illegalaccessexception);
        }
        catch(InvocationTargetException invocationtargetexception)
        {
            String nameString = String.valueOf(serviceName);
            throw new RuntimeException(nameString.length() == 0 ? new String("Exception while getting service:") : "Exception while getting service:".concat(nameString), invocationtargetexception);
        }
        return ibinder;
    }

    private final Method listServicesMethod;
    private final Method getServiceMethod;
}
