/*
 * Screens calls on a power-manager proxy object before forwarding them to it reflectively.
 * Wake-lock acquire and release require WAKE_LOCK. Acquire also masks its flag argument and
 * requires UPDATE_DEVICE_STATS when a WorkSource is given. Four listed query methods pass without
 * checks, and every other method goes to SandboxEnforcer's unsupported-method policy. Wake-lock
 * arguments are then rewritten by MethodParamTransformer for the calling uid, and the possibly
 * modified array is used for the call.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Binder;
import android.os.WorkSource;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub.MethodHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.Set;

import unnamed.MethodInvocationException;

public class PowerProxyHandler implements MethodHandler
{
    public static final Set NO_PERMISSION_METHODS;
    public static final String METHOD_ACQUIRE_WAKE_LOCK = "acquireWakeLock";
    public static final String METHOD_RELEASE_WAKE_LOCK = "releaseWakeLock";
    /**
     * Mask ANDed into the acquire flags; any flag bit outside it is cleared before the call is
     * forwarded.
     */
    public static final int KNOWN_ACQUIRE_FLAGS = 805306431;
    /**
     * Positions within acquireWakeLock's argument array: flags at index 1, WorkSource at index 4.
     */
    public static final int FLAGS_ACQUIRE_PARAM_INDEX = 1;
    public static final int WORK_SOURCE_ACQUIRE_PARAM_INDEX = 4;
    public final PermissionChecker permissionChecker;
    public final MethodParamTransformer methodParamTransformer;
    public final Object powerManagerProxy;
    public final ReflectionUtils reflectionUtils;
    public final SandboxEnforcer sandboxEnforcer;

    PowerProxyHandler(final PermissionChecker permissionChecker, final MethodParamTransformer methodParamTransformer, final Object powerManagerProxy, final ReflectionUtils reflectionUtils, final SandboxEnforcer sandboxEnforcer) {
        super();
        this.permissionChecker = permissionChecker;
        this.powerManagerProxy = powerManagerProxy;
        this.methodParamTransformer = methodParamTransformer;
        this.reflectionUtils = reflectionUtils;
        this.sandboxEnforcer = sandboxEnforcer;
    }

    @Override
    public Object handleMethod(final Method method, final Object... args) throws MethodInvocationException {
        final String name = method.getName();
        final String wakeLockPermission = "android.permission.WAKE_LOCK";
        switch (name) {
            case "acquireWakeLock": {
                this.permissionChecker.enforcePermission(wakeLockPermission);
                // The argument shape is recognised only with at least five arguments, a null or
                // WorkSource at index 4 and an Integer at index 1. Any other shape is neither
                // masked nor checked for the work source.
                final boolean hasKnownParams = args.length > 4 && (args[4] == null || args[4] instanceof WorkSource) && args[1] instanceof Integer;
                int paramsChecked;
                if (hasKnownParams) {
                    // a work source attributes the lock to other apps
                    if (args[4] != null) {
                        this.permissionChecker.enforcePermission("android.permission.UPDATE_DEVICE_STATS");
                    }
                    final int intValue = (int)args[1];
                    // Writes back into the caller's args array, so the forwarded call sees the
                    // masked value.
                    args[1] = (intValue & KNOWN_ACQUIRE_FLAGS);
                    // Always 1 in this branch; 0 only when the shape was not recognised.
                    paramsChecked = (hasKnownParams ? 1 : 0);
                }
                else {
                    paramsChecked = 0;
                }
                if (paramsChecked == 0) {
                    // Unrecognised acquire signatures are handled as unsupported methods, although
                    // WAKE_LOCK was already required above.
                    this.sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
                }
                this.methodParamTransformer.transformMethodParamsDefault(method, args, Binder.getCallingUid());
                break;
            }
            case "releaseWakeLock":
                this.permissionChecker.enforcePermission(wakeLockPermission);
                this.methodParamTransformer.transformMethodParamsDefault(method, args, Binder.getCallingUid());
                break;
            default:
                if (!PowerProxyHandler.NO_PERMISSION_METHODS.contains(name)) {
                    this.sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
                    break;
                }
                break;
        }
        // Every path that returns normally ends here, invoking on powerManagerProxy with the array
        // as modified above.
        return ReflectionUtils.invokeMethod(this.powerManagerProxy, method, args);
    }

    @Override
    public Method lookupMethod(final String className, final String methodName, final Class[] parameterTypes) {
        // Resolves methods against the proxy object's own class; the className argument is not
        // used.
        return ReflectionUtils.findMethod(this.powerManagerProxy.getClass(), methodName, parameterTypes);
    }

    static {
        // The method names in this set skip all permission and sandbox checks in handleMethod.
        NO_PERMISSION_METHODS = zzzw.b(new String[] { "isWakeLockLevelSupported", "isInteractive", "isPowerSaveMode", "isDeviceIdleMode" });
    }
}
