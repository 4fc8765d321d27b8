/*
 * Filters the event mask of telephony-registry listen calls by the calling app's permissions, then
 * passes the call on through a ProxyHandler. Each entry point runs enforceListenerPermissions,
 * which calls enforcePermission once for each permission group whose bits are set.
 * enforcePermission handles a denial in one of two ways. An app with no process record, or one not
 * in the whitelist while the framework flag is false, gets a SecurityException. Any other app has
 * that group's bits cleared silently and a flag set on its logging context.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.Binder;
import android.os.RemoteException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import java.util.List;

import unnamed.Inject;

public class TelephonyRegistryProxyHandler {
    /**
     * Bits 16 and 1024; events with either bit set require coarse location.
     */
    private static final int ENFORCE_LOCATION_PERMISSION_MASK = 1040;
    /**
     * Bits 4, 8 and 16384, the last being LISTEN_VOLTE_STATE.
     */
    private static final int ENFORCE_PHONE_STATE_PERMISSION_MASK = 16396;
    private static final int LISTEN_VOLTE_STATE = 16384;
    private final PermissionChecker permissionChecker;
    private final PackageDataManager packageDataManager;
    private final ProcessRecordManager processRecordManager;
    private final SafePhenotypeFlag telephonyWhitelistPackages;
    private final SafePhenotypeFlag frameworkUsesTelephonyManager;

    /**
     * Example: events 24 (16 | 8), with both permissions softly denied, becomes 24 & ~1040 = 8,
     * then 8 & ~16396 = 0, so the listener is registered for nothing. -1041 and -16397 are the
     * complements of the two masks.
     */
    private int enforceListenerPermissions(int events) {
        if ((events & ENFORCE_LOCATION_PERMISSION_MASK) != 0 && !enforcePermission("android.permission.ACCESS_COARSE_LOCATION")) {
            events &= -1041;
        }
        if ((events & ENFORCE_PHONE_STATE_PERMISSION_MASK) != 0 && !enforcePermission("android.permission.READ_PHONE_STATE")) {
            events &= -16397;
        }
        return events;
    }

    private boolean enforcePermission(String permission) {
        int uid = Binder.getCallingUid();
        ProcessRecord processRecord = this.processRecordManager.getRecordByPid(uid);
        // The strict branch is taken when the process is unknown, or when its name is not in the
        // whitelist list and the framework flag is also false.
        if (processRecord == null || !(((List) this.telephonyWhitelistPackages.get()).contains(processRecord.getProcessName()) || ((Boolean) this.frameworkUsesTelephonyManager.get()).booleanValue())) {
            PermissionChecker permissionChecker = this.permissionChecker;
            uid = Binder.getCallingUid();
            int granted = permissionChecker.checkPermission(uid, permission);
            // Any nonzero result from checkPermission counts as denial and produces a message like
            // "uid 10123 does not have android.permission.READ_PHONE_STATE."
            if (granted != 0) {
                PermissionChecker.logger.log("enforceCallingPermission: permission %s denied", permission);
                String name = "uid ";
                String valueOf = String.valueOf(Integer.toString(uid));
                StringBuilder stringBuilder = new StringBuilder((String.valueOf(valueOf).length() + 18) + String.valueOf(permission).length());
                stringBuilder.append(name);
                stringBuilder.append(valueOf);
                stringBuilder.append(" does not have ");
                stringBuilder.append(permission);
                stringBuilder.append(".");
                throw new SecurityException(stringBuilder.toString());
            }
        } else if (this.permissionChecker.checkPermission(uid, permission) != 0) {
            LoggingContext loggingContext = this.packageDataManager.getAppLoggingContext(uid);
            if (loggingContext != null) {
                loggingContext.setFlag(915);
            }
            return false;
        }
        return true;
    }

    /**
     * The int and long overloads box subId as Integer or Long respectively, so the forwarded
     * argument keeps the caller's type.
     */
    public void listenForSubscriber(ProxyHandler proxyHandler, int subId, String pkg, Object listener, int events, boolean notifyNow) throws RemoteException {
        proxyHandler.invokeMethod(Integer.valueOf(subId), pkg, listener, Integer.valueOf(enforceListenerPermissions(events)), Boolean.valueOf(notifyNow));
    }

    public void listenForSubscriber(ProxyHandler proxyHandler, long subId, String pkg, Object listener, int events, boolean notifyNow) throws RemoteException {
        proxyHandler.invokeMethod(Long.valueOf(subId), pkg, listener, Integer.valueOf(enforceListenerPermissions(events)), Boolean.valueOf(notifyNow));
    }

    @Inject
    public TelephonyRegistryProxyHandler(PermissionChecker permissionChecker, PackageDataManager packageDataManager, ProcessRecordManager processRecordManager, SafePhenotypeFlag telephonyWhitelistPackages, SafePhenotypeFlag frameworkUsesTelephonyManager) {
        this.permissionChecker = permissionChecker;
        this.packageDataManager = packageDataManager;
        this.processRecordManager = processRecordManager;
        this.telephonyWhitelistPackages = telephonyWhitelistPackages;
        this.frameworkUsesTelephonyManager = frameworkUsesTelephonyManager;
    }

    public void listen(ProxyHandler proxyHandler, String pkg, Object listener, int events, boolean notifyNow) throws RemoteException {
        proxyHandler.invokeMethod(pkg, listener, Integer.valueOf(enforceListenerPermissions(events)), Boolean.valueOf(notifyNow));
    }
}
