/*
 * Intercepts calls on a window session, rewrites their arguments, and forwards each call by
 * reflection to the wrapped session object. Before forwarding, every LayoutParams argument gets
 * the supervisor's package name. IWindow arguments are swapped for proxies from
 * WindowProxyManager: new ones for add calls, removed ones for remove, and existing ones
 * otherwise. After the real call, input channels are registered or dropped with the ANR handler.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.Binder;
import android.os.IBinder;
import android.view.WindowManager;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStub$MethodHandler;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.anr.InputDispatchingAnrHandler;
import com.google.android.instantapps.supervisor.ipc.transformer.MethodParamTransformer;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Set;

import unnamed.ReflectionException;
import unnamed.ObjectArrays;

public class WindowSessionProxyHandler implements MethodInvocationStub$MethodHandler {
    private static final Logger logger = new Logger("WindowSessionProxyHandler");

    /**
     * Calls that register a new window; for these, handleMethod creates fresh IWindow proxies
     * rather than looking up existing ones.
     */
    private static final Set ADD_WINDOW_METHOD_NAMES =
            ObjectArrays.newUnmodifiableSet(
                    new String[] {"add", "addToDisplay", "addWithoutInputChannel", "addToDisplayWithoutInputChannel"});

    /**
     * Method names outside this set go to enforceUnsupportedMethodPolicy before any argument is
     * modified; a listed name skips only that check, not the rest of the rewriting.
     */
    private static final Set WHITELISTED_METHOD_NAMES =
            ObjectArrays.newUnmodifiableSet(
                    new String[] {
                            "add",
                            "addToDisplay",
                            "addWithoutInputChannel",
                            "addToDisplayWithoutInputChannel",
                            "remove",
                            "relayout",
                            "performDeferredDestroy",
                            "outOfMemory",
                            "setTransparentRegion",
                            "setInsets",
                            "getDisplayFrame",
                            "finishDrawing",
                            "setInTouchMode",
                            "getInTouchMode",
                            "performHapticFeedback",
                            "prepareDrag",
                            "performDrag",
                            "reportDropResult",
                            "dragRecipientEntered",
                            "dragRecipientExited",
                            "setWallpaperPosition",
                            "wallpaperOffsetsComplete",
                            "setWallpaperDisplayOffset",
                            "sendWallpaperCommand",
                            "wallpaperCommandComplete",
                            "onRectangleOnScreenRequested",
                            "getWindowId",
                            "pokeDrawLock",
                            "getCoverStateSwitch",
                            "getContentFrame",
                            "relayoutEx",
                            "prepareToReplaceWindows",
                            "repositionChild",
                            "cancelDragAndDrop",
                            "startMovingTask",
                            "updatePointerIcon",
                            "setLastSurfaceAppName"
                    });

    /**
     * The real session object: every call ends in a reflective invocation on it, and lookupMethod
     * searches its class.
     */
    private final Object proxy;

    private final MethodParamTransformer transformer;
    private final WindowProxyManager windowProxyManager;
    private final PackageDataManager packageDataManager;
    private final SandboxEnforcer sandboxEnforcer;
    private final InputDispatchingAnrHandler inputDispatchingAnrHandler;
    private final ReflectionUtils reflectionUtils;

    @Override
    public Object handleMethod(final Method method, Object... args) throws IOException, ReflectionException {
        final String methodName = method.getName();

        if (!WHITELISTED_METHOD_NAMES.contains(methodName)) {
            sandboxEnforcer.enforceUnsupportedMethodPolicy(method, args);
        }

        // Report the supervisor as the package of any window layout params.
        overridePackageName(method, args);

        // Replace the IWindow as early as possible, since other method calls,
        // for example WindowProxyManager#overrideLayoutParamsToken may need it.
        if (ADD_WINDOW_METHOD_NAMES.contains(method.getName())) {
            // Creates and registers a proxy for each non-null IWindow argument and records the
            // calling uid. It then points any LayoutParams token at a matching proxy, and fails
            // the manager's state check if the window already has one.
            windowProxyManager.replaceIWindowWithNewProxy(packageDataManager, method, args);
        } else if (method.getName().equals("remove")) {
            // Looks up and unregisters the proxy, so the window must have been added through this
            // handler first; otherwise a NullPointerException is thrown.
            windowProxyManager.replaceIWindowWithExistingProxyAndRemove(method, args);
        } else {
            // Other calls, including relayout, expect each non-null IWindow argument to already
            // have a proxy and fail with NullPointerException otherwise.
            windowProxyManager.replaceIWindowWithExistingProxy(method, args);
        }

        int callingUid = Binder.getCallingUid();

        // Runs after the IWindow swap, so the transformer sees proxies rather than the caller's
        // windows.
        transformer.transformMethodParamsDefault(method, args, callingUid);
        Object result;
        // getWindowId takes a window token as its first argument; it is replaced by the proxy
        // registered for that token, and a null or unknown token fails with NullPointerException.
        if ("getWindowId".equals(methodName)) {
            Object binder = args[0];
            binder.getClass();
            args[0] = windowProxyManager.getWindowProxyHandlerForToken((IBinder) binder);
        }

        result = ReflectionUtils.invokeMethod(proxy, method, args);

        // Scans parameters from the last one backwards and stops at the first InputChannel; with
        // eight parameters where only index 7 is one, only that slot is examined. The wrapped
        // channel is written into args after the real call.
        if (methodName.equals("addToDisplay")) {
            Class[] parameterTypes = method.getParameterTypes();
            for (int i = parameterTypes.length - 1; i >= 0; i--) {
                if (parameterTypes[i].getName().equals("android.view.InputChannel")) {
                    if (args[0] != null && args[i] != null) {
                        args[i] = inputDispatchingAnrHandler.addInputChannel(args[0], args[i]);
                    }
                    break;
                }
            }
        }

        // Runs after the real remove call; args[0] then holds the proxy that
        // replaceIWindowWithExistingProxyAndRemove put there when the first parameter is an
        // IWindow.
        if (methodName.equals("remove")) {
            if (args[0] != null) {
                inputDispatchingAnrHandler.removeInputChannel(args[0]);
            }
        }
        return result;
    }

    /**
     * Parameters are matched by binary class name, so the nested class appears with a dollar sign;
     * null LayoutParams arguments are left alone.
     */
    private static void overridePackageName(Method method, Object... params) {
        Class[] parameterTypes = method.getParameterTypes();
        for (int i = 0; i < parameterTypes.length; i++) {
            if (parameterTypes[i].getName().equals("android.view.WindowManager$LayoutParams")) {
                android.view.WindowManager.LayoutParams windowParams = (android.view.WindowManager.LayoutParams) params[i];
                if (windowParams != null) {
                    String packageName = windowParams.packageName;
                    windowParams.packageName = "com.google.android.instantapps.supervisor";
                }
            }
        }
    }

    public WindowSessionProxyHandler(
            Object proxy,
            MethodParamTransformer transformer,
            ReflectionUtils reflectionUtils,
            WindowProxyManager windowProxyManager,
            PackageDataManager packageDataManager,
            SandboxEnforcer sandboxEnforcer,
            InputDispatchingAnrHandler inputDispatchingAnrHandler) {
        // Rejects a null session object early, since every forwarded call and method lookup
        // depends on it.
        proxy.getClass();
        this.proxy = proxy;
        this.transformer = transformer;
        this.reflectionUtils = reflectionUtils;
        this.windowProxyManager = windowProxyManager;
        this.packageDataManager = packageDataManager;
        this.sandboxEnforcer = sandboxEnforcer;
        this.inputDispatchingAnrHandler = inputDispatchingAnrHandler;
    }

    @Override
    public Method lookupMethod(String className, String methodName, Class[] classes) {
        return ReflectionUtils.getDeclaredMethod(proxy.getClass(), methodName, classes);
    }
}
