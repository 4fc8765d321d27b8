/*
 * Drives the framework's bindApplication call for an app process through reflection. The
 * constructor wraps this logging forwarder in an ApplicationThreadProxy. bindApplication then
 * finds that proxy's bindApplication method and fills its parameters by type using
 * populateApplicationArgs. The package name comes first and the ApplicationInfo second, and the
 * remaining parameters get defaults. The package name used is stored so that getPackageName works
 * only after a bind has succeeded. wrapStubInLoggingProxy is a separate helper that puts a logging
 * forwarder in front of the binder of an existing interface stub.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.ReflectionException;
import unnamed.Preconditions2;

public class IsolatedAppThreadImpl extends LoggingBinderForwarderProxy implements IsolatedAppThread {
    private static final Logger logger = new Logger("IsolatedAppThread");
    /**
     * The ApplicationThreadProxy built around this object. Calls made on it are sent as
     * transactions through this forwarder.
     */
    private final Object activityThreadInstance;
    private Method bindAppMethod;
    /**
     * Stays null until bindApplication has filled in its arguments, so getPackageName fails with a
     * NullPointerException before then.
     */
    private String packageName;
    private final ReflectionUtils reflectionUtils;
    private final InstrumentationHelper instrumentationHelper;

    public IsolatedAppThreadImpl(IBinder binder, ReflectionUtils reflectionUtils, InstrumentationHelper instrumentationHelper) {
        this(binder, reflectionUtils, instrumentationHelper, new Logger("IsolatedAppThread"));
    }

    /**
     * Looks up the method once, on first use, and caches it per instance. findSingleMethodByName
     * expects exactly one method with that name.
     */
    private synchronized Method getBindAppMethod() {
        synchronized (IsolatedAppThreadImpl.class) {
            if (this.bindAppMethod == null) {
                this.bindAppMethod = ReflectionUtils.findSingleMethodByName(ReflectionUtils.classForName("android.app.ApplicationThreadProxy"), "bindApplication");
            }
            return this.bindAppMethod;
        }
    }

    /**
     * True for List<ProviderInfo>. A raw List is not a ParameterizedType, so it gives false.
     */
    static boolean isProviderInfoContainer(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return false;
        }
        return ProviderInfo.class.equals(((ParameterizedType) type).getActualTypeArguments()[0]);
    }

    /**
     * True for List<String[]>, whether the array type argument is reported as the class String[]
     * or as a GenericArrayType of String. It gives false for List<String> and for a raw List.
     */
    static boolean isStringContainer(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return false;
        }
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (typeArgument instanceof GenericArrayType) {
            return String.class.equals(((GenericArrayType) typeArgument).getGenericComponentType());
        }
        return String[].class.equals(typeArgument);
    }

    /**
     * Matches arguments to the method's declared parameter types instead of fixed positions, so
     * framework signatures with extra or reordered parameters still get filled. For example,
     * (String, ApplicationInfo, List<ProviderInfo>, ComponentName, boolean, Configuration) becomes
     * [packageName, applicationInfo, providers or null, null, false, configuration].
     */
    static Object[] populateApplicationArgs(Method method, ReflectionUtils reflectionUtils, InstrumentationHelper instrumentationHelper, PackageInfo packageInfo, Configuration configuration, Object compatibilityInfo) throws ReflectionException {
        Class<?>[] parameterTypes = method.getParameterTypes();
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        Bundle bundle = Bundle.EMPTY;
        instrumentationHelper.start();
        int length = parameterTypes.length;
        // At least six parameters are required. A shorter signature throws IllegalStateException
        // before any argument is built.
        if (length < 6) {
            String valueOf = String.valueOf(method);
            throw new IllegalStateException(new StringBuilder(String.valueOf(valueOf).length() + 39).append("The parameter types are way different: ").append(valueOf).toString());
        }
        // The first two slots must be String and ApplicationInfo, because they are filled with the
        // package name and ApplicationInfo without looking at their types.
        Preconditions2.checkState(parameterTypes[0].equals(String.class));
        Preconditions2.checkState(parameterTypes[1].equals(ApplicationInfo.class));
        Object[] args = new Object[length];
        int i = 2;
        args[0] = packageInfo.packageName;
        args[1] = packageInfo.applicationInfo;
        Class<?> compatibilityInfoClass = ReflectionUtils.classForName("android.content.res.CompatibilityInfo");
        // Set to 1 until the first Bundle parameter has been filled. Any later Bundle parameters
        // get Bundle.EMPTY.
        int firstBundle = 1;
        // Fill each remaining parameter with a default that matches its type.
        while (i < parameterTypes.length) {
            Class<?> cls = parameterTypes[i];
            args[i] = null;
            if (cls.equals(Configuration.class)) {
                args[i] = configuration;
            } else if (cls.equals(compatibilityInfoClass)) {
                args[i] = compatibilityInfo;
            } else if (cls.equals(Bundle.class)) {
                if (firstBundle != 0) {
                    args[i] = bundle;
                    firstBundle = 0;
                } else {
                    args[i] = Bundle.EMPTY;
                }
            } else if (cls.equals(Boolean.TYPE)) {
                args[i] = false;
            } else if (cls.equals(Integer.TYPE)) {
                args[i] = 0;
            } else if (cls.equals(Float.TYPE)) {
                // A float parameter gets 1.0f instead of zero.
                args[i] = Float.valueOf(1.0f);
            } else if ("android.app.IInstrumentationWatcher".equals(cls.getCanonicalName())) {
                args[i] = null;
            } else if ("android.app.IUiAutomationConnection".equals(cls.getCanonicalName())) {
                args[i] = null;
            } else if (cls.equals(ComponentName.class)) {
                args[i] = null;
            } else if (cls.isArray()) {
                if (cls.getComponentType().equals(Configuration.class)) {
                    Object newInstance = Array.newInstance(cls.getComponentType(), 1);
                    args[i] = newInstance;
                    Array.set(newInstance, 0, configuration);
                } else {
                    args[i] = Array.newInstance(cls.getComponentType(), 0);
                }
            } else if (cls.getName().equals("com.samsung.android.multidisplay.common.UnRestrictedArrayList")) {
                Object unrestrictedList = ReflectionUtils.newDefaultInstance(cls);
                try {
                    ReflectionUtils.invokeDeclaredMethod(cls, unrestrictedList, "add", new Class[]{Integer.TYPE, Object.class}, 0, configuration);
                } catch (Exception e) {
                    ReflectionUtils.invokeDeclaredMethod(cls, unrestrictedList, "add", new Class[]{Object.class}, configuration);
                }
                args[i] = unrestrictedList;
            } else if (cls.equals(List.class)) {
                // A List parameter is filled only when it is a List<String[]> (empty list) or a
                // List<ProviderInfo> (the package's providers). Any other List stays null.
                Type type = genericParameterTypes[i];
                if (isStringContainer(type)) {
                    args[i] = new ArrayList();
                } else {
                    if (isProviderInfoContainer(type)) {
                        args[i] = packageInfo.providers == null ? null : Arrays.asList(packageInfo.providers);
                    }
                }
            } else {
                // An unrecognised type is left null, which works only for reference types. An
                // unknown primitive type fails the check, because a null could not be passed for
                // it.
                Preconditions2.checkState(!cls.isPrimitive());
            }
            i++;
        }
        return args;
    }

    /**
     * Returns null for a null stub. Otherwise it rebuilds the interface from a
     * LoggingBinderForwarderProxy in front of the stub's binder, by calling the static asInterface
     * on interfaceName + "$Stub".
     */
    static Object wrapStubInLoggingProxy(Object stub, String interfaceName, ReflectionUtils reflectionUtils) {
        if (stub == null) {
            return null;
        }
        IBinder binder = ((IInterface) stub).asBinder();
        Objects.requireNonNull(binder);
        return ReflectionUtils.invokeMethodByClassName(String.valueOf(interfaceName).concat("$Stub"), null, "asInterface", new LoggingBinderForwarderProxy(binder));
    }

    @Override // com.google.android.instantapps.supervisor.process.common.IsolatedAppThread
    public void bindApplication(PackageInfo packageInfo, Configuration configuration, Object compatibilityInfo) {
        try {
            Method bindAppMethod = getBindAppMethod();
            this.instrumentationHelper.start();
            Object[] args = populateApplicationArgs(bindAppMethod, this.reflectionUtils, this.instrumentationHelper, packageInfo, configuration, compatibilityInfo);
            this.packageName = Objects.requireNonNull((String) args[0]);
            Arrays.toString(args);
            ReflectionUtils.invokeMethod(this.activityThreadInstance, bindAppMethod, args);
        } catch (Exception e) {
            throw new RuntimeException("Error while binding application thread.", e);
        }
    }

    /**
     * The ApplicationThreadProxy is built with this object as its IBinder. If its class or
     * constructor cannot be found, construction fails with a RuntimeException.
     */
    public IsolatedAppThreadImpl(IBinder binder, ReflectionUtils reflectionUtils, InstrumentationHelper instrumentationHelper, Logger logger) {
        super(binder, logger);
        this.reflectionUtils = reflectionUtils;
        this.instrumentationHelper = instrumentationHelper;
        try {
            Class<?> proxyClass = ReflectionUtils.classForName("android.app.ApplicationThreadProxy");
            this.activityThreadInstance = ReflectionUtils.newInstance(proxyClass, new Class[]{IBinder.class}, this);
        } catch (ReflectionException e) {
            throw new RuntimeException("Couldn't invoke ApplicationThreadProxy constructor", e);
        }
    }

    public String getPackageName() {
        return Objects.requireNonNull(this.packageName);
    }
}
