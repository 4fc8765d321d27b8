/*
 * Android Service that fills its three injected fields when created, then registers
 * splitInstallHelper as a listener on splitInstallManager. Every bind returns the same injected
 * binder, whatever the Intent. The addListener call must stay after injection, since both fields
 * hold null until injection sets them.
 */
package com.google.android.instantapps.supervisor.splitinstall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ActivityInjector2;
import unnamed.ComponentRegistry;
import unnamed.Inject;
import unnamed.SplitInstallListener;
import unnamed.SplitInstallService2;
import unnamed.SplitInstallServiceInjector;
import unnamed.WindowTokenManager;

public class SplitInstallService extends Service {

    @Inject
    public SplitInstallService2 binder;
    @Inject
    public WindowTokenManager splitInstallManager;
    @Inject
    public SplitInstallListener splitInstallHelper;

    @Override
    public final void onCreate() {
        super.onCreate();
        ActivityInjector2.inject(this);
        ((SplitInstallServiceInjector) ComponentRegistry.getService(SplitInstallServiceInjector.class))
                .inject(this);
        splitInstallManager.addListener(splitInstallHelper);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }
}
