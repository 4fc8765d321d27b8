/*
 * Filters alarm calls before forwarding them through ProxyHandler. Each set overload drops an
 * alarm that lacks a target and rewrites only the type argument, via sanitizeAlarmType. All other
 * arguments are forwarded in their original order. As a CloseHandler, it also forwards auto-clean
 * requests tagged AUTOCLEAN_PENDING_INTENT_ID.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.RemoteException;
import android.os.WorkSource;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.config.api.ProxyInvocationHandler;

import unnamed.CloseHandler;
import unnamed.Inject;

/**
 * Replaces RTC_WAKEUP/ELAPSED_REALTIME_WAKEUP alarm types with RTC/ELAPSED_REALTIME.
 *
 * Method handler for the {@link android.app.IAlarmManager} proxy.
 */
public class AlarmManagerProxyHandler implements CloseHandler {
    private static final Logger sLogger = new Logger("AlarmManagerProxy");

    /**
     * The only id handleClose accepts; any other id makes it throw.
     */
    public static final int AUTOCLEAN_PENDING_INTENT_ID = 1;

    @Inject
    public AlarmManagerProxyHandler() {}

    /**
     * Plain switch with no range check: RTC, ELAPSED_REALTIME and any unknown int come back
     * exactly as given.
     */
    private static int sanitizeAlarmType(int type) {
        switch (type) {
            case AlarmManager.RTC_WAKEUP:
                return AlarmManager.RTC;
            case AlarmManager.ELAPSED_REALTIME_WAKEUP:
                return AlarmManager.ELAPSED_REALTIME;
            default:
                return type;
        }
    }

    @Override
    public void handleClose(ProxyInvocationHandler handler, int id, Object arg) throws RemoteException {
        switch (id) {
            case AUTOCLEAN_PENDING_INTENT_ID:
                handler.invokeMethod(arg, null);
                break;
            default:
                throw new IllegalArgumentException("Unexpected @AutoClean id: " + id);
        }
    }

    /**
     * Overload with a flags argument; apart from the type, every parameter reaches invokeMethod
     * unchanged and in the same order.
     */
    public void set(
            ProxyHandler call,
            int type,
            long triggerAtTime,
            long windowLength,
            long interval,
            int flags,
            PendingIntent operation,
            WorkSource workSource,
            Object alarmClock)
            throws RemoteException {

        // A null PendingIntent is only logged, and the call returns without forwarding, so the
        // caller sees no error.
        if (operation == null) {
            sLogger.log("Received alarm with null PendingIntent, ignoring");
            return;
        }

        call.invokeMethod(sanitizeAlarmType(type), triggerAtTime, windowLength, interval, flags,
                operation, workSource, alarmClock);
    }

    /**
     * Same as the overload above, but for the call shape that has no flags parameter.
     */
    public void set(
            ProxyHandler call,
            int type,
            long triggerAtTime,
            long windowLength,
            long interval,
            PendingIntent operation,
            WorkSource workSource,
            Object alarmClock)
            throws RemoteException {

        if (operation == null) {
            sLogger.log("Received alarm with null PendingIntent, ignoring");
            return;
        }

        call.invokeMethod(sanitizeAlarmType(type), triggerAtTime, windowLength, interval,
                operation, workSource, alarmClock);
    }

    /**
     * Overload that also carries a calling package, a listener and its tag. An alarm with a
     * listener but no PendingIntent is still forwarded.
     */
    public void set(
            ProxyHandler call,
            String callingPackage,
            int type,
            long triggerAtTime,
            long windowLength,
            long interval,
            int flags,
            PendingIntent operation,
            Object listener,
            String listenerTag,
            WorkSource workSource,
            Object alarmClock)
            throws RemoteException {

        // Ignore alarms that have neither an intent nor a listener.
        if (operation == null && listener == null) {
            sLogger.log("Received alarm with null PendingIntent and listener, ignoring");
            return;
        }

        call.invokeMethod(callingPackage, sanitizeAlarmType(type), triggerAtTime, windowLength,
                interval, flags, operation, listener, listenerTag, workSource, alarmClock);
    }
}
