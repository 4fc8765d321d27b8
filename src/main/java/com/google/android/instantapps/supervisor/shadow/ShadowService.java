/*
 * Abstract Android service that does no work: each lifecycle callback reports itself as an error
 * through a logger and a logging event, at most once per callback name per instance. onCreate
 * injects dependencies and then stops the service, onStartCommand asks not to be restarted, and
 * onBind offers no binder. Subclasses differ only in the constructor number that labels the
 * messages.
 */
package com.google.android.instantapps.supervisor.shadow;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import java.util.HashSet;
import java.util.Set;

import unnamed.ActivityInjector2;
import unnamed.Inject;
import unnamed.LogEvent;
import unnamed.ServiceRegistry;

public abstract class ShadowService extends Service {
    private static final Logger logger = new Logger("ShadowService");
    @Inject
    BaseLoggingContext baseLoggingContext;
    /**
     * Names of callbacks already reported; Set.add returning false keeps each name to one report
     * per instance.
     */
    private final Set<String> loggedEvents = new HashSet<String>();
    private final int serviceNumber;

    protected ShadowService(final int serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    private synchronized void logLifecycleEventAsError(final String lifecycleEventName) {
        if (this.loggedEvents.add(lifecycleEventName)) {
            final String message = this.getErrorMessage(lifecycleEventName);
            ShadowService.logger.error("%s", message);
            this.baseLoggingContext.setLoggingListener(LogEvent.builderFor(1312).build());
        }
    }

    private String getErrorMessage(final String eventString) {
        final int serviceNumber = this.serviceNumber;
        final String value = String.valueOf(eventString);
        // The extra 79 characters cover the 68 fixed ones plus 11, the longest int text; for event
        // onCreate and number 7 this yields "onCreate called for ShadowService7, this normally
        // occurs due to rogue alarms."
        return new StringBuilder(value.length() + 79).append(value).append(" called for ShadowService").append(serviceNumber).append(", this normally occurs due to rogue alarms.").toString();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        this.logLifecycleEventAsError("onBind");
        return null;
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        this.logLifecycleEventAsError("onConfigurationChanged");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs before the log call below, which uses the @Inject field
        // baseLoggingContext.
        ActivityInjector2.inject(this);
        ((ShadowModule.ShadowComponent) ServiceRegistry.getService(ShadowModule.ShadowComponent.class)).inject(this);
        this.logLifecycleEventAsError("onCreate");
        // Ends the service right after creation, as no work is done here.
        this.stopSelf();
    }

    @Override
    public void onDestroy() {
        this.logLifecycleEventAsError("onDestroy");
    }

    @Override
    public void onLowMemory() {
        this.logLifecycleEventAsError("onLowMemory");
    }

    @Override
    public void onRebind(final Intent intent) {
        this.logLifecycleEventAsError("onRebind");
    }

    @Override
    public int onStartCommand(final Intent intent, final int n, final int n2) {
        this.logLifecycleEventAsError("onStartCommand");
        // Service.START_NOT_STICKY
        return 2;
    }

    @Override
    public void onTaskRemoved(final Intent intent) {
        this.logLifecycleEventAsError("onTaskRemoved");
    }

    @Override
    public void onTrimMemory(final int n) {
        this.logLifecycleEventAsError("onTrimMemory");
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        this.logLifecycleEventAsError("onUnbind");
        return false;
    }
}
