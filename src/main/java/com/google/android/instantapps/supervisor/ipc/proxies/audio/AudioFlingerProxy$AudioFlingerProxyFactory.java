/*
 * Builds the binder that stands in for the "media.audio_flinger" system service. create() looks up
 * the real service binder through the injected ServiceManagerHelper under the name
 * getServiceName() returns, wraps it in an AudioFlingerProxy, and turns a RemoteException from
 * that constructor into an unchecked RuntimeException.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.audio;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.ipc.proxies.BinderWrapperFactory;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import unnamed.Inject;

public class AudioFlingerProxy$AudioFlingerProxyFactory implements BinderWrapperFactory {
    public final ServiceManagerHelper serviceManagerHelper;

    @Inject
    public AudioFlingerProxy$AudioFlingerProxyFactory(ServiceManagerHelper serviceManagerHelper) {
        this.serviceManagerHelper = serviceManagerHelper;
    }

    @Override
    public IBinder create() {
        IBinder binder = this.serviceManagerHelper.getServiceBinder(getServiceName());
        try {
            return new AudioFlingerProxy(binder);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getServiceName() {
        return "media.audio_flinger";
    }
}
