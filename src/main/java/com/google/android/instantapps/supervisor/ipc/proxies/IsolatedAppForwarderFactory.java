/*
 * Resolves a service name to the IBinder handed to the isolated app and caches non-null results
 * per instance. createProxyFor tries a fixed order: names in servicesWithNullBinder get null,
 * names with an injected BinderWrapperFactory get that factory's binder, the listed native
 * services get a logging forwarder around the real binder, and any other name gets a
 * SecurityExceptionThrowingStub when SandboxEnforcer.shouldEnforceProxyPolicy is true, or else a
 * warning notification plus a logging forwarder. Null results are never cached, so they are worked
 * out again on the next call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.app.NotificationCompat;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Creates and caches {@link IBinder} proxies for services by name. Services with a
 * {@link BinderWrapperFactory} get the binder created by that factory instead of the native one.
 */
public class IsolatedAppForwarderFactory {
    /**
     * Names that receive a LoggingBinderForwarderProxy around the service manager's binder;
     * checked only after the null set and the factory overrides.
     */
    public static final Set<String> ALLOWED_NATIVE_SERVICES_WITH_LOGGING_BINDER = zzzw.b(
            new String[] {"media.resource_manager", "media.codec", "batteryproperties", "webviewupdate"}
    );
    
    
    /**
     * Service name to the binder returned by proxyFor; only non-null binders are stored, and this
     * class puts no lock around its check-then-put.
     */
    public final Map serviceBindersMap;
    public final Logger logger;
    /**
     * Service name to its BinderWrapperFactory, built once in the constructor and only read
     * afterwards.
     */
    public final Map overriddenBinders;
    public final Context context;
    public final ServiceManagerHelper serviceManagerHelper;
    public final Set<String> servicesWithNullBinder;

    @Inject
    public IsolatedAppForwarderFactory(
             Context context,
             Set serviceStubFactories,
             ServiceManagerHelper serviceManagerHelper,
             Set servicesWithNullBinder
         ) {
        this.serviceBindersMap = new HashMap();
        this.logger = new Logger("IsolatedAppFwdFctry");
        this.context = context;
        this.serviceManagerHelper = serviceManagerHelper;
        // Throws IllegalArgumentException when two factories report the same service name, so each
        // name maps to exactly one factory.
        this.overriddenBinders = buildOverriddenBinders(serviceStubFactories);
        this.servicesWithNullBinder = servicesWithNullBinder;
    }

    private static Map buildOverriddenBinders(Set serviceStubFactories) {
        Map map = new HashMap();
        Iterator iterator = serviceStubFactories.iterator();

        while(iterator.hasNext()) {
            BinderWrapperFactory factory = (BinderWrapperFactory)iterator.next();
            String serviceName = factory.getServiceName();
            String message;
            if(map.containsKey(serviceName)) {
                // Either branch gives the same text; for a name such as "input_method" the message
                // is "Duplicate binder proxy input_method".
                if(String.valueOf(serviceName).length() != 0) {
                    message = "Duplicate binder proxy ".concat(String.valueOf(serviceName));
                } else {
                    message = new String("Duplicate binder proxy ");
                }

                throw new IllegalArgumentException(message);
            }

            map.put(serviceName, factory);
        }

        return map;
    }

    public IBinder proxyFor(String serviceName) throws RemoteException {
        // A service whose result is null is not cached and is tried again next time; a non-null
        // binder is reused, so an override factory's create runs only once per name while it keeps
        // returning non-null.
        if (!serviceBindersMap.containsKey(serviceName)) {
            IBinder binder = createProxyFor(serviceName);
            if (binder == null) {
                return null;
            }
            serviceBindersMap.put(serviceName, binder);
        }
        return (IBinder) serviceBindersMap.get(serviceName);
    }

    private IBinder createProxyFor(String serviceName) throws RemoteException {
        IBinder proxy;
        // Order decides conflicts: the null set wins over an override factory with the same name,
        // and an override wins over the native logging set.
        if (servicesWithNullBinder.contains(serviceName)) {
            proxy = null;
        } else if (overriddenBinders.containsKey(serviceName)) {
            BinderWrapperFactory binderFactory = (BinderWrapperFactory) overriddenBinders.get(serviceName);
            proxy = binderFactory.create();
        } else if (ALLOWED_NATIVE_SERVICES_WITH_LOGGING_BINDER.contains(serviceName)) {
            proxy = loggingProxyForService(serviceName);
        } else if (SandboxEnforcer.shouldEnforceProxyPolicy()) {
            logger.log("Creating SecurityExceptionThrowingStub for service : %s", serviceName);
            proxy = new SecurityExceptionThrowingStub(serviceName);
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            String title = context.getString(R.string.loaded_insecure_service_notification_title);
            String text = context.getString(R.string.loaded_insecure_service_notification_text, serviceName);
            Notification notification = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text).setSmallIcon(R.drawable.ic_warning_white_24dp)
                    .build();
            // The name's hashCode is the notification id, so a repeat for the same name replaces
            // the earlier notification instead of adding another; a warning can repeat only when
            // the logging proxy below is null and so not cached.
            notificationManager.notify(serviceName.hashCode(), notification);
            proxy = loggingProxyForService(serviceName);
        }
        return proxy;
    }

    private IBinder loggingProxyForService(String serviceName) throws RemoteException {
        // When the service manager has no binder for the name, null is returned and proxyFor
        // leaves the cache unchanged.
        IBinder nativeBinder = serviceManagerHelper.getService(serviceName);
        LoggingBinderForwarderProxy loggingProxy;
        if (nativeBinder == null) {
            String prefix = "Returning null logging proxy for service : ";
            String name = String.valueOf(serviceName);
            logger.log(name.length() != 0?prefix.concat(name):new String(prefix));
            loggingProxy = null;
        } else {
            loggingProxy = new LoggingBinderForwarderProxy(nativeBinder);
        }

        return loggingProxy;
    }
}
