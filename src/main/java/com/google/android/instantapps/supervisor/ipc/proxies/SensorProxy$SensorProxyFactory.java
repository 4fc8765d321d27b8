/*
 * Builds the proxy binder for the sensor service: create fetches the raw binder under the name
 * getServiceName returns and wraps it in a SensorProxy.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import javax.inject.Inject;

public class SensorProxy$SensorProxyFactory implements BinderWrapperFactory {
    public final ServiceManagerHelper serviceManagerHelper;

    @Inject
    public SensorProxy$SensorProxyFactory(ServiceManagerHelper serviceManagerHelper) {
        this.serviceManagerHelper = serviceManagerHelper;
    }

    @Override
    public IBinder create() {
        try {
            return new SensorProxy(this.serviceManagerHelper.getServiceBinder(getServiceName()));
        } catch (RemoteException e) {
            // A RemoteException from the lookup or the proxy constructor is rethrown unchecked,
            // since create declares none.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getServiceName() {
        return "sensorservice";
    }
}
