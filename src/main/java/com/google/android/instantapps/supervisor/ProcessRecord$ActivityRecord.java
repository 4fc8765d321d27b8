/*
 * Tracks one activity inside an instant app process: its class, component, intents, extras and
 * launch Uri. It also holds visible, resumed and paused flags that ProcessRecord changes from
 * lifecycle callbacks and reads to choose the notification. close() asks the
 * ActivityManagerProxyHandler to force-finish the activity by its token, which is how
 * ProcessRecord.closeActivities tears down every activity.
 */
package com.google.android.instantapps.supervisor;

import android.content.ComponentName;
import android.net.Uri;
import android.os.IBinder;

import com.google.android.instantapps.supervisor.ipc.proxies.ActivityManagerProxyHandler;

import java.util.List;

import unnamed.CameraDeviceUser;

public class ProcessRecord$ActivityRecord implements CameraDeviceUser {
    public final Class activityClass;
    public final ComponentName component;
    public final List intentsList;
    public final List extrasList;
    public final Uri launchUri;

    private IBinder token;

    public boolean visible;
    public boolean resumed;
    public boolean paused;
    private ActivityManagerProxyHandler proxyHandler;

    public ProcessRecord$ActivityRecord(Class activityClass, IBinder token, ComponentName component,
            List intents, List extras, Uri launchUri,
            ActivityManagerProxyHandler proxyHandler) {
        this.activityClass = activityClass;
        this.token = token;
        this.component = component;
        this.intentsList = intents;
        this.extrasList = extras;
        this.visible = false;
        this.paused = false;
        this.launchUri = launchUri;
        this.proxyHandler = proxyHandler;
    }

    @Override
    public String toString() {
        return String.format("ActivityRecord %s token=%x %s/%s", this.activityClass.getSimpleName(),
                System.identityHashCode(this.token), this.component.getPackageName(), this.component.getShortClassName());
    }

    /**
     * Sets both visible and resumed. setPaused builds on this, so a paused record is also visible
     * and resumed.
     */
    final synchronized void setVisible() {
        this.visible = true;
        this.resumed = true;
    }

    final synchronized void setPaused() {
        setVisible();
        this.paused = true;
    }

    final synchronized void clearPaused() {
        this.paused = false;
    }

    /**
     * Always clears paused and visible. resumed survives only when keepVisible is true, which lets
     * setActivityPaused restore visibility later when the activity is unpaused.
     */
    public final synchronized void finish(boolean keepVisible) {
        clearPaused();
        this.visible = false;
        if (!keepVisible) {
            this.resumed = false;
        }
    }

    @Override
    public void close() {
        this.proxyHandler.forceFinishActivity(this.token);
    }
}
