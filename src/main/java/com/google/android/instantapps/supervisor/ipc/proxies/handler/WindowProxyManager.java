package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.WindowManager;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ArrayMap2;
import unnamed.Preconditions2;

/**
 * Manager for the WindowProxyHandlers, ensures that IWindow Proxies are always
 * unwrapped as the correct proxy.
 */
public class WindowProxyManager {
    private static final Logger logger = new Logger("WindowProxyManager");

    private final ProcessRecordManager processRecordManager;
    final ReflectionUtils reflectionUtils;

    /**
     * Keyed by the raw IWindow binder, never its Stub.Proxy wrapper, so a window passed either way
     * finds the same entry. Every handler stored here also gets a uid in proxyToUidMap, and add
     * and remove update both maps inside one synchronized call.
     */
    private final Map windowToProxyMap = new ArrayMap2();
    private final Map proxyToUidMap = new ArrayMap2();

    String iWindowClassName = "android.view.IWindow";

    /**
     * Construct a WindowProxyManager.
     */
    @Inject
    public WindowProxyManager(ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils) {
        this.processRecordManager = processRecordManager;
        this.reflectionUtils = reflectionUtils;
    }

    /**
     * Overrides the token in the layout params if there is an existing proxy.
     * WindowManager.LayoutParams.token is of type IBinder, so no changes are
     * actually required other than replacing the instance with the
     * corresponding proxy.
     */
    public synchronized void overrideLayoutParamsToken(WindowManager.LayoutParams layoutParams) {
        if (layoutParams == null) {
            return;
        }

        // A null token, or one that is not a registered window binder, finds no entry and is left
        // as it is.
        WindowProxyHandler windowProxyHandler = (WindowProxyHandler) windowToProxyMap.get(layoutParams.token);
        if (windowProxyHandler != null) {
            // Replace the token with our proxy's binder.
            layoutParams.token = windowProxyHandler;
        }
    }

    /**
     * Replaces the passed in {@link android.view.IWindow IWindow} with the
     * WindowProxyHandler that already proxies it.
     *
     * @return The existing WindowProxyHandler for the
     *         {@link android.view.IWindow IWindow}, wrapped as an interface if
     *         the passed in object was one.
     */
    public synchronized Object replaceIWindowWithExistingProxy(Object iWindow) {
        BinderObject iWindowRaw = new BinderObject(this, iWindow);
        Object iWindowBinder = iWindowRaw.getRawBinder();

        // Get and return the existing window proxy for this IWindow binder.
        WindowProxyHandler windowProxyHandler = (WindowProxyHandler) windowToProxyMap.get(iWindowBinder);
        // Throws NullPointerException if this window was never registered through
        // replaceIWindowWithNewProxy or has already been removed.
        windowProxyHandler.getClass();

        return iWindowRaw.wrapBinderIfNeeded(windowProxyHandler);
    }

    /**
     * Replaces the passed in {@link android.view.IWindow IWindow} with its
     * existing WindowProxyHandler and stops tracking that handler.
     *
     * @return The WindowProxyHandler for the passed in IWindow, wrapped as an
     *         interface if the passed in object was one.
     */
    public synchronized Object replaceIWindowWithExistingProxyAndRemove(Object iWindow) {
        BinderObject iWindowRaw = new BinderObject(this, iWindow);
        Object iWindowBinder = iWindowRaw.getRawBinder();

        // Get and return the existing window proxy for this IWindow binder.
        WindowProxyHandler windowProxyHandler = (WindowProxyHandler) windowToProxyMap.remove(iWindowBinder);
        // Throws for an unknown window before proxyToUidMap is touched. A second remove for the
        // same window lands here.
        windowProxyHandler.getClass();

        Integer uid = (Integer) proxyToUidMap.remove(windowProxyHandler);
        // Each handler gets a uid when it is created, so a missing uid means the two maps have
        // fallen out of step.
        uid.getClass();

        return iWindowRaw.wrapBinderIfNeeded(windowProxyHandler);
    }

    /**
     * Replaces the passed in {@link android.view.IWindow IWindow} with a new
     * WindowProxyHandler and records the calling uid for it.
     *
     * @return The new WindowProxyHandler for the passed in IWindow, wrapped as
     *         an interface if the passed in object was one.
     */
    public synchronized Object replaceIWindowWithNewProxy(PackageDataManager packageDataManager, Object iWindow) {
        BinderObject iWindowRaw = new BinderObject(this, iWindow);
        Object iWindowBinder = iWindowRaw.getRawBinder();

        // We expect to be creating a new proxy for a window we haven't seen
        // yet.
        Preconditions2.checkState(windowToProxyMap.get(iWindowBinder) == null);

        WindowProxyHandler windowProxyHandler;
        try {
            // RemoteException from the handler constructor is rethrown unchecked. Both maps stay
            // unchanged because the puts come after this.
            windowProxyHandler = new WindowProxyHandler(
                    (IBinder) iWindowBinder, this, packageDataManager, processRecordManager, reflectionUtils);
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }

        windowToProxyMap.put(iWindowBinder, windowProxyHandler);

        // Track the calling process of this window.
        Object oldCallingUid = proxyToUidMap.put(windowProxyHandler, Binder.getCallingUid());

        // The handler was just created, so it cannot already be a key. The uid recorded is the
        // caller of the current binder transaction, or this process's own uid outside one.
        Preconditions2.checkState(oldCallingUid == null);

        return iWindowRaw.wrapBinderIfNeeded(windowProxyHandler);
    }

    /**
     * Replaces all occurrences of {@link android.view.IWindow IWindow} in the method parameters
     * with a handler to re-use an existing proxy.
     */
    public synchronized void replaceIWindowWithExistingProxy(Method method, Object... params) {
        // params and parameterTypes are matched by index, so params must not be longer than the
        // method's declared parameters. Matching on the canonical name string lets tests switch
        // the class through setIWindowClassNameForTest.
        Class[] parameterTypes = method.getParameterTypes();
        for (int i = 0; i < params.length; i++) {
            if (!iWindowClassName.equals(parameterTypes[i].getCanonicalName())) {
                continue;
            }
            Object param = params[i];
            if (param == null) {
                continue;
            }
            params[i] = replaceIWindowWithExistingProxy(param);
        }
    }

    /**
     * Replaces all occurrences of {@link android.view.IWindow IWindow} in the method parameters
     * with a handler and removes it from the map of handlers.
     */
    public synchronized void replaceIWindowWithExistingProxyAndRemove(Method method, Object... args) {
        Class[] parameterTypes = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            String canonicalName = parameterTypes[i].getCanonicalName();
            // getCanonicalName returns null for local and anonymous classes. This loop then throws
            // NullPointerException, while the other two loops just skip such a parameter.
            canonicalName.getClass();
            if (!canonicalName.equals(iWindowClassName)) {
                continue;
            }
            Object arg = args[i];
            if (arg == null) {
                continue;
            }
            args[i] = replaceIWindowWithExistingProxyAndRemove(arg);
        }
    }

    /**
     * Replaces all occurrences of {@link android.view.IWindow IWindow} in the method parameters
     * with a handler and overrides the LayoutParams token.
     */
    public synchronized void replaceIWindowWithNewProxy(PackageDataManager packageDataManager, Method method, Object... params) {
        Class[] parameterTypes = method.getParameterTypes();
        // This loop must finish before the LayoutParams pass below. overrideLayoutParamsToken only
        // finds a window after it has been registered here. For add(window, attrs) with
        // attrs.token equal to the window's binder, the token becomes the new handler.
        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            if (!iWindowClassName.equals(parameterTypes[i].getCanonicalName())
                    || param == null) {
                continue;
            }
            params[i] = replaceIWindowWithNewProxy(packageDataManager, param);
        }

        for (int i = 0; i < params.length; i++) {
            // Exact class match, so a parameter declared as a subclass of LayoutParams is not
            // handled.
            if (!WindowManager.LayoutParams.class.equals(parameterTypes[i])) {
                continue;
            }
            Object param = params[i];
            if (param == null) {
                continue;
            }
            overrideLayoutParamsToken((WindowManager.LayoutParams) param);
        }
    }

    /**
     * Returns the uid associated with an IWindow proxy, or throws
     * NullPointerException if the window is not registered.
     */
    public synchronized int getUidForIWindowProxy(WindowProxyHandler proxy) {
        // Throws NullPointerException for a proxy that was never registered or has been removed.
        Object uid = proxyToUidMap.get(proxy);
        uid.getClass();
        return (int) uid;
    }

    /**
     * Return the window proxy for a given binder window token.
     */
    public synchronized WindowProxyHandler getWindowProxyHandlerForToken(IBinder token) {
        WindowProxyHandler windowProxyHandler = (WindowProxyHandler) windowToProxyMap.get(token);
        windowProxyHandler.getClass();

        return windowProxyHandler;
    }

    void setIWindowClassNameForTest(String iWindowClassName) {
        this.iWindowClassName = iWindowClassName;
    }
}
