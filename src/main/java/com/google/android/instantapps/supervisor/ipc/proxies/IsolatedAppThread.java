/*
 * Wraps an application-thread binder in a logging forwarder and uses reflection on
 * android.app.ApplicationThreadProxy to bind an application through it. The constructor builds an
 * ApplicationThreadProxy around this forwarder. bindApplication looks up the bindApplication
 * method once, adds the extra shared libraries to the app info, builds an argument array that
 * matches that method's parameter types, records the package name and invokes the method.
 * Instrumentation values are copied from the current process's own bound-application record, and
 * the watcher and UI automation connection are wrapped in logging forwarders. packageName stays
 * null until a bindApplication call has filled its arguments.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.InstrumentationArgs;
import unnamed.MethodInvocationException;

/**
 * A {@link LoggingBinderForwarderProxy} around an {@link IBinder} instance that is used through an
 * ApplicationThreadProxy to bind an application.
 */
public class IsolatedAppThread extends LoggingBinderForwarderProxy {
    public static final Logger logger = new Logger("IsolatedAppThread");

    /**
     * ApplicationThreadProxy built around this object, so calls made through it go through this
     * logging forwarder to the wrapped binder.
     */
    public final Object activityThreadInstance;
    public final ReflectionUtils reflectionUtils;
    /**
     * Taken from args[0], the packageInfo.packageName passed to bindApplication; null before that.
     */
    public String packageName;
    /**
     * bindApplication Method found by getBindAppMethod on first use and kept for later calls.
     */
    public Method bindAppMethod;
    /**
     * Passed with the app's own sharedLibraryFiles to zzzw.a in bindApplication, and the result
     * replaces that field.
     */
    public final String[] additionalSharedLibraryFiles;

    public IsolatedAppThread(
             IBinder instrumentationBinder,
             ReflectionUtils reflectionUtils,
             String[] additionalSharedLibraryFiles)
            throws RemoteException {
        this(instrumentationBinder, reflectionUtils, additionalSharedLibraryFiles,
                new Logger("IsolatedAppThread"));
    }
    IsolatedAppThread(
            IBinder instrumentationBinder,
            ReflectionUtils reflectionUtils,
            String[] additionalSharedLibraryFiles,
            Logger logger)
            throws RemoteException {
        // super runs first, so this object is already a forwarder over the binder when it is
        // passed to the ApplicationThreadProxy constructor below.
        super(instrumentationBinder, logger);
        this.reflectionUtils = reflectionUtils;
        this.additionalSharedLibraryFiles = additionalSharedLibraryFiles;

        Class activityThreadProxyClass;
        try {
            // A reflection failure becomes a RuntimeException, so construction fails instead of
            // leaving activityThreadInstance unassigned.
            activityThreadProxyClass = ReflectionUtils.forName("android.app.ApplicationThreadProxy");
            this.activityThreadInstance = ReflectionUtils.newInstance(
                    activityThreadProxyClass, new Class[] {IBinder.class}, this);
        } catch (MethodInvocationException e) {
            throw new RuntimeException(
                    "Couldn't invoke ApplicationThreadProxy constructor", e);
        }
    }

    /** Returns the {@link Method} instance that can bind an application to a process.  */
    private synchronized Method getBindAppMethod() {
        // Locks both the instance and the class, so on one instance the lookup runs once and the
        // same Method is returned afterwards.
        synchronized (IsolatedAppThread.class) {
            if (bindAppMethod == null) {
                Class applicationThreadProxyClass = ReflectionUtils.forName(
                        "android.app.ApplicationThreadProxy");
                bindAppMethod = ReflectionUtils.getMethod(applicationThreadProxyClass, "bindApplication");
            }
            return bindAppMethod;
        }
    }

    public String getPackageName() {
        zzzw.aa(packageName);
        return packageName;
    }

    public void bindApplication(PackageInfo packageInfo, Configuration configuration,
                                Object compatibilityInfo) {
        try {
            Method bindAppMethod = getBindAppMethod();

            // Done before the arguments are built because args[1] is this same ApplicationInfo
            // object, so the bound app receives the updated library list.
            packageInfo.applicationInfo.sharedLibraryFiles = (String[]) zzzw.a(
                    packageInfo.applicationInfo.sharedLibraryFiles, additionalSharedLibraryFiles);
            Object[] applicationArgs = populateApplicationArgs(
                    bindAppMethod, reflectionUtils, packageInfo, configuration, compatibilityInfo);
            // Set before the invoke, so packageName keeps its value even when the invoke below
            // fails.
            packageName = (String) applicationArgs[0];

            ReflectionUtils.invoke(activityThreadInstance, bindAppMethod, applicationArgs);

        } catch (MethodInvocationException | RemoteException e) {
            // Checked reflection and remote errors become an unchecked RuntimeException for the
            // caller.
            throw new RuntimeException("Error while binding application thread.", e);
        }

    }

    /** Wraps around a sub-process stub in a {@link LoggingBinderForwarderProxy}. */
    static Object wrapStubInLoggingProxy(
            Object stub, String describingClasses, ReflectionUtils reflectionUtils)
            throws RemoteException, MethodInvocationException {
        // A missing stub stays null, and populateApplicationArgs passes that null on as the
        // argument.
        if (stub == null) {
            return null;
        }

        IBinder binder = (IBinder) zzzw.aa(((IInterface) stub).asBinder());
        LoggingBinderForwarderProxy forwarderProxy = new LoggingBinderForwarderProxy(binder);

        // For example, with "android.app.IInstrumentationWatcher" this calls
        // IInstrumentationWatcher$Stub.asInterface(forwarderProxy), giving an interface object
        // whose calls go through the logging forwarder.
        Object proxyInstance = reflectionUtils.invokeStatic(
                String.valueOf(describingClasses).concat("$Stub"), null, "asInterface",
                new Object[] {forwarderProxy});

        return proxyInstance;

    }

    /**
     * Creates an array filled with arguments to be passed on the bindApplication Method Refection
     * call based on the method's argument types and various system internal classes.
     */
    @SuppressWarnings("unchecked")
    static Object[] populateApplicationArgs(Method bindAppMethod, ReflectionUtils reflectionUtils,
                                            PackageInfo packageInfo, Configuration configuration, Object compatibilityInfo)
            throws RemoteException, MethodInvocationException {
        Class[] bindAppParams = bindAppMethod.getParameterTypes();
        Type[] genericParamTypes = bindAppMethod.getGenericParameterTypes();

        ActivityThreadUtil activityThreadUtil = new ActivityThreadUtil(reflectionUtils);
        // The instrumentation values come from this process's own bound-application record, not
        // from packageInfo.
        Object activityThread = activityThreadUtil.currentActivityThread();
        Object mBoundApplication = zzzw.aa(
                activityThreadUtil.reflectionUtils.getField(
                        "android.app.ActivityThread", "mBoundApplication", activityThread));

        InstrumentationArgs parsedInstrumentationArgs = new InstrumentationArgs();
        parsedInstrumentationArgs.bundle =
                (Bundle) ReflectionUtils.getField(
                        mBoundApplication.getClass(), "instrumentationArgs", mBoundApplication);
        parsedInstrumentationArgs.componentName =
                (ComponentName) ReflectionUtils.getField(
                        mBoundApplication.getClass(), "instrumentationName", mBoundApplication);
        parsedInstrumentationArgs.connection =
                ReflectionUtils.getField(
                        mBoundApplication.getClass(), "instrumentationUiAutomationConnection",
                        mBoundApplication);
        parsedInstrumentationArgs.watcher =
                ReflectionUtils.getField(
                        mBoundApplication.getClass(), "instrumentationWatcher", mBoundApplication);

        Object instrumentationWatcherStub = null;
        Object uiAutomationConnectionStub = null;

        ComponentName componentName = null;

        // Only non-null values are wrapped; absent ones leave the matching stub null, and that
        // null becomes the argument.
        if (parsedInstrumentationArgs.watcher != null) {
            String describingClass = "android.app.IInstrumentationWatcher";

            instrumentationWatcherStub = wrapStubInLoggingProxy(
                    parsedInstrumentationArgs.watcher, describingClass, reflectionUtils);
        }
        if (parsedInstrumentationArgs.connection != null) {
            String describingClass = "android.app.IUiAutomationConnection";
            uiAutomationConnectionStub = wrapStubInLoggingProxy(
                    parsedInstrumentationArgs.connection, describingClass, reflectionUtils);
        }

        // Only when this process has an instrumentation component does the new app get one, made
        // from its own package name and the fixed runner class; otherwise it is null.
        if (parsedInstrumentationArgs.componentName != null) {
            componentName =
                    new ComponentName(
                            packageInfo.packageName, "android.support.test.runner.AndroidJUnitRunner");

        }


        // Fill the array of parameters with values.
        if (bindAppParams.length < 6) {
            // Fewer than 6 parameters is treated as an unknown signature; the loop below only
            // relies on indexes 0 and 1 being String and ApplicationInfo.
            throw new IllegalStateException("The parameter types are way different: "
                    + bindAppMethod);
        }
        zzzw.d(bindAppParams[0].equals(String.class));
        zzzw.d(bindAppParams[1].equals(ApplicationInfo.class));

        // Sized to the method's own parameter count, so every parameter gets an entry whatever the
        // platform's signature.
        Object[] args = new Object[bindAppParams.length];
        args[0] = packageInfo.packageName;
        args[1] = packageInfo.applicationInfo;

        // Loaded once before the loop so each parameter is compared against the same Class object.
        Class compatibilityInfoClass = ReflectionUtils.forName("android.content.res.CompatibilityInfo");

        // The first match wins: for example a boolean parameter gets false, an int 0, a float 1.0f
        // and a Bundle Bundle.EMPTY, while an unmatched reference type keeps the null set first.
        for (int i = 2; i < bindAppParams.length; i++) {
            Class<?> parameterType = bindAppParams[i];
            args[i] = null; // Default value

            if (parameterType.equals(Configuration.class)) {
                args[i] = configuration;
            } else if (parameterType.equals(compatibilityInfoClass)) {
                args[i] = compatibilityInfo;
            } else if (parameterType.equals(Bundle.class)) {
                args[i] = Bundle.EMPTY;
            } else if (parameterType.equals(Boolean.TYPE)) {
                args[i] = false;
            } else if (parameterType.equals(Integer.TYPE)) {
                args[i] = 0;
            } else if (parameterType.equals(Float.TYPE)) {
                args[i] = 1.0f;
            } else if (parameterType
                    .getCanonicalName()
                    .equals("android.app.IInstrumentationWatcher")) {
                // The logging-wrapped watcher built above, or null when the bound record had none.
                args[i] = instrumentationWatcherStub;
            } else if (parameterType
                    .getCanonicalName()
                    .equals("android.app.IUiAutomationConnection")) {
                args[i] = uiAutomationConnectionStub;
            } else if (parameterType.equals(ComponentName.class)) {
                args[i] = componentName;
            } else if (parameterType.isArray()) {
                // A Configuration[] parameter gets a one-element array holding configuration; any
                // other array type, such as String[], gets an empty array of its component type.
                if (parameterType.getComponentType().equals(Configuration.class)) {
                    args[i] = Array.newInstance(parameterType.getComponentType(), 1);
                    Array.set(args[i], 0, configuration);
                } else {
                    args[i] = Array.newInstance(parameterType.getComponentType(), 0);
                }
            } else if (parameterType.getName().equals(
                    "com.samsung.android.multidisplay.common.UnRestrictedArrayList")) {
                // A new list gets configuration added through add(int, Object) at index 0; if that
                // call throws MethodInvocationException, add(Object) is tried instead.
                Object subArgs = ReflectionUtils.newInstance(parameterType);
                try {
                    ReflectionUtils.invoke(
                            parameterType,
                            subArgs,
                            "add",
                            new Class[] {int.class, Object.class},
                            new Object[] {Integer.valueOf(0), configuration});
                } catch (MethodInvocationException e) {
                    ReflectionUtils.invoke(
                            parameterType, subArgs, "add", new Class[] {Object.class},
                            new Object[] {configuration});
                }
                args[i] = subArgs;
            } else if (parameterType.equals(List.class)) {
                // Only a List whose type argument is String[] gets a new empty ArrayList; any
                // other List parameter stays null.
                if (isStringContainer(genericParamTypes[i])) {
                    args[i] = new ArrayList<String>();
                }
            } else {
                // Parameter types matched by no branch keep the null set at the top of the loop.
                zzzw.d(!parameterType.isPrimitive());
            }
        }
        return args;
    }

    /**
     * True only for a parameterized type whose first type argument is String[], written either as
     * a generic array with String components or as the String[] class; for example List<String[]>
     * gives true, while List<String> and a raw List give false.
     */
    static boolean isStringContainer(Type type) {
        boolean listOfStrings = false;

        if (type instanceof ParameterizedType) {
            // Only the first type argument is examined; any later ones are ignored.
            Type listType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (listType instanceof GenericArrayType) {
                GenericArrayType arrayType = (GenericArrayType) listType;
                listOfStrings = String.class.equals(arrayType.getGenericComponentType());
            } else {
                listOfStrings = String[].class.equals(listType);
            }
        }

        return listOfStrings;
    }

}
