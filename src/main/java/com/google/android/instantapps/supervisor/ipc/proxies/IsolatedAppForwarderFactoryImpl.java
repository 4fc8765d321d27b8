/*
 * Hands out proxy binders for system services by name. It looks up the BinderWrapperFactory
 * registered for that name in overriddenBinders, fetches the real service binder through
 * ServiceManagerHelper, and wraps it. Each successful wrapper is kept in serviceBindersMap, so
 * later requests for the same name get back the same proxy object.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.IBinder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.Inject;

public class IsolatedAppForwarderFactoryImpl implements IsolatedAppForwarderFactory {
    private final Logger logger = new Logger("IsolatedAppFwdFctry");
    private final Map overriddenBinders;
    private final Map serviceBindersMap = new HashMap();
    private final ServiceManagerHelper serviceManagerHelper;

    @Inject
    public IsolatedAppForwarderFactoryImpl(Map overriddenBinders, ServiceManagerHelper serviceManagerHelper) {
        this.overriddenBinders = overriddenBinders;
        this.serviceManagerHelper = serviceManagerHelper;
    }

    /**
     * Returns null when no wrapper factory is registered for the name, or when the service manager
     * gives no binder. Only names with a registered factory ever get a proxy.
     */
    private IBinder createProxyFor(String serviceName) {
        BinderWrapperFactory binderWrapperFactory = (BinderWrapperFactory) this.overriddenBinders.get(serviceName);
        if (binderWrapperFactory == null) {
            return null;
        }
        IBinder serviceBinder = this.serviceManagerHelper.getServiceBinder(serviceName);
        if (serviceBinder != null) {
            return binderWrapperFactory.create(serviceBinder);
        }
        return null;
    }

    @Override // com.google.android.instantapps.supervisor.process.common.IsolatedAppForwarderFactory
    public IBinder proxyFor(String serviceName) {
        // A null result is never stored, so a service that was unavailable is looked up again on
        // the next request. A stored proxy is returned from then on without another lookup.
        if (!this.serviceBindersMap.containsKey(serviceName)) {
            IBinder proxy = createProxyFor(serviceName);
            if (proxy == null) {
                return null;
            }
            this.serviceBindersMap.put(serviceName, proxy);
        }
        return (IBinder) this.serviceBindersMap.get(serviceName);
    }
}
