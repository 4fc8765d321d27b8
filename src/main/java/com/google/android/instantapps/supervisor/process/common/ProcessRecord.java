/*
 * Contract for a closable record of one child process: its connection, pid and app thread, its
 * liveness, foreground, cached and background state, activity lookup by binder, class and
 * component resolution, launching with a Uri, and per-binder bookkeeping. The four default methods
 * keep no state of their own. Each forwards an activity token and its boolean, unchanged, to one
 * of the binder setters. Implementations therefore only supply those setters, and changing a
 * setter also changes the activity call routed to it.
 */
package com.google.android.instantapps.supervisor.process.common;

import android.content.ComponentName;
import android.net.Uri;
import android.os.IBinder;

import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;

import java.util.List;

import unnamed.ClosableResource;
import unnamed.ActivityFinisher;

public interface ProcessRecord extends ClosableResource {
    IChildProcessConnection getConnection();
    void bindAppThread(IsolatedAppThread appThreadBinder);
    void attachService(IBinder serviceBinder, ComponentName service);
    int getPid();
    IsolatedAppThread getAppThread();
    boolean isAlive();
    boolean isForeground();
    boolean isCached();
    boolean hasCapability(int id);
    ActivityRecord getTopActivity();
    ActivityRecord findActivity(IBinder activityBinder);
    byte[] getSnapshot();
    void dispatchEvent(String eventName, int windowId, Object value);
    Class resolveClass(IBinder token, ComponentName component, int flags);
    String getProcessName();
    ComponentName resolveComponent(String name);
    Class getServiceClass(ComponentName component);
    Class getActivityClass(ComponentName component);
    void launchWithUri(IBinder token, ComponentName component, Uri uri, WhLauncherTypes$LauncherTypes$LauncherType launcherType, List intents, List options, ActivityFinisher finisher);
    void grantUriPermission(Uri uri);
    void setProperty(String key, String value);
    void kill();
    void addBinder(IBinder binderId);
    void removeBinder(IBinder binderId);
    void detachBinder(IBinder binderId);
    void unbindBinder(IBinder binderId);
    void registerBinder(IBinder binderId);
    void releaseBinder(IBinder binderId);
    void setBinderFlag(IBinder binderId, boolean flag);
    void setBinderState(IBinder binderId, boolean state);
    void setBinderEnabled(IBinder binderId, boolean enabled);
    void startComponent(String name, int flags, Object intent, ClosableResource handler);

    boolean isBackground();

    /** The app-thread handlers' names for the activity callbacks above. */
    default void setActivityStopped(IBinder activityToken, boolean pauseOnly) {
        // A true pauseOnly reaches setBinderState as state true, so how stop and pause differ
        // depends only on how setBinderState reads that flag.
        setBinderState(activityToken, pauseOnly);
    }

    default void setWindowVisible(IBinder activityToken, boolean visible) {
        // visible becomes setBinderEnabled's enabled argument.
        setBinderEnabled(activityToken, visible);
    }

    default void setSleeping(IBinder activityToken, boolean sleeping) {
        // sleeping becomes setBinderFlag's flag argument.
        setBinderFlag(activityToken, sleeping);
    }

    default void resumeActivity(IBinder activityToken) {
        // Resuming only registers the token, and no boolean is passed on.
        registerBinder(activityToken);
    }
}
