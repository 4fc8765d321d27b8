/*
 * Checks a wake-lock acquire call before forwarding it. It strips unlisted flag bits and, when a
 * WorkSource is attached, requires the caller to hold the device-stats permission. It then passes
 * the call on through the ProxyHandler with the arguments in the same order.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.IBinder;
import android.os.WorkSource;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;

import unnamed.Inject;

public class PowerProxyHandler {
    /**
     * Mask of the acquire-flag bits that may pass through; any bit not set in this mask is cleared
     * from the caller's flags.
     */
    private static final int KNOWN_ACQUIRE_FLAGS = 805306431;
    private final PermissionChecker permissionChecker;

    @Inject
    public PowerProxyHandler(PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;
    }

    @UsedByReflection
    public void acquireWakeLock(ProxyHandler proxy, IBinder token, int flags, String tag,
            String packageName, WorkSource ws, String historyTag) throws Exception {
        int filteredFlags = KNOWN_ACQUIRE_FLAGS & flags;
        // The permission check runs before the forward, so if it throws, nothing is forwarded.
        if (ws != null) {
            this.permissionChecker.enforceCallingPermission("android.permission.UPDATE_DEVICE_STATS");
        }
        proxy.invokeMethod(token, filteredFlags, tag, packageName, ws, historyTag);
    }
}
