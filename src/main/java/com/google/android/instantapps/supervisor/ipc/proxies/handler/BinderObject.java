/*
 * Normalizes an IWindow argument that arrives either as a raw binder or as a generated Stub.Proxy
 * interface object. The constructor records which form it got and keeps the underlying binder,
 * which WindowProxyManager uses as the key of its window-to-proxy map. wrapBinderIfNeeded then
 * returns a replacement handler in the same form the caller passed in.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

/** Handler class for java generic binder objects. */
class BinderObject {
    private final Object binder;
    final WindowProxyManager windowProxyManager;
    private final boolean isInterface;

    public BinderObject(WindowProxyManager windowProxyManager, Object binder) {
        this.windowProxyManager = windowProxyManager;

        String binderClassName = binder.getClass().getCanonicalName();
        // Fails with NullPointerException when the binder's class has no canonical name, such as
        // an anonymous or local class.
        binderClassName.getClass();
        this.isInterface = binderClassName.contains(".Stub.Proxy") || binderClassName.contains("$Stub$Proxy");

        if (isInterface) {
            String IWindowProxyClassName = windowProxyManager.iWindowClassName + "$Stub$Proxy";
            ReflectionUtils reflectionUtils = windowProxyManager.reflectionUtils;

            // For the proxy form, the binder comes from calling asBinder reflectively through the
            // IWindow Stub.Proxy class; a null result fails on the next line.
            Object iWindowBinder = ReflectionUtils.invokeMethodByClassName(IWindowProxyClassName, binder, "asBinder");
            iWindowBinder.getClass();

            this.binder = iWindowBinder;
        } else {
            this.binder = binder;
        }
    }

    /**
     * @param invocationHandler handler to wrap with
     * @return wrapped interface, using the provided invocationHandler
     */
    private Object wrapBinderAsInterface(WindowProxyHandler invocationHandler) {
        ReflectionUtils reflectionUtils = windowProxyManager.reflectionUtils;
        Class<?> stubClass = ReflectionUtils.classForName(windowProxyManager.iWindowClassName);

        Object windowInterface = ReflectionUtils.asInterface(stubClass, invocationHandler);

        return windowInterface;
    }

    public Object getRawBinder() {
        return binder;
    }

    /**
     * @param invocationHandler to wrap with
     * @return the original binder, or the binder wrapped by the provided
     *         invocationHandler
     */
    public Object wrapBinderIfNeeded(WindowProxyHandler invocationHandler) {
        // Raw binders get the handler itself back; interface objects get it wrapped through the
        // IWindow class.
        if (!isInterface) {
            return invocationHandler;
        }
        return wrapBinderAsInterface(invocationHandler);
    }
}
