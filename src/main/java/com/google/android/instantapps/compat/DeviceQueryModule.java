/*
 * Supplies the objects used by the device compatibility checks: one executor, the individual
 * property queries, and an AllPropertiesQuery that combines a set of them with that executor. The
 * build fingerprint and ApplicationThread queries are constructed here with no arguments. Every
 * other query method takes an instance built elsewhere and returns it unchanged under the common
 * DevicePropertyQuery<? extends DeviceProperty> type. The generated factories in this package call
 * these methods, and the combined query can only be built once both a set of queries and an
 * executor are available from their providers.
 */
package com.google.android.instantapps.compat;

import com.google.android.instantapps.compat.common.DeviceProperty;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.queries.ActivityManagerQuery;
import com.google.android.instantapps.compat.queries.ActivityThreadQuery;
import com.google.android.instantapps.compat.queries.AllPropertiesQuery;
import com.google.android.instantapps.compat.queries.AndroidUtilSingletonQuery;
import com.google.android.instantapps.compat.queries.ApplicationThreadQuery;
import com.google.android.instantapps.compat.queries.BinderInternalQuery;
import com.google.android.instantapps.compat.queries.BuildFingerPrintQuery;
import com.google.android.instantapps.compat.queries.DeviceServicesQuery;
import com.google.android.instantapps.compat.queries.EnvironmentQuery;
import com.google.android.instantapps.compat.queries.GlobalDisplayManagerQuery;
import com.google.android.instantapps.compat.queries.GpuInfoQuery;
import com.google.android.instantapps.compat.queries.LoadedApkQuery;
import com.google.android.instantapps.compat.queries.ServiceManagerQuery;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Set;
import java.util.concurrent.Executors;

/**
 * DeviceQueryModule provides bindings for the queries used for device compatibility
 * checks.
 */
public class DeviceQueryModule {

    /** Provides a multithreaded executor service. */
    public ListeningExecutorService providesQueryExecutorService() {
        // Each call creates a separate cached pool, which starts threads on demand and reuses idle
        // ones. The wrapper makes submitted tasks return ListenableFuture.
        return MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
    }

    /** Provides a query for the build fingerprint. */
    public DevicePropertyQuery<? extends DeviceProperty> providesBuildFingerPrintQuery() {
        // Built directly because it has no dependencies, so every call yields a new instance.
        return new BuildFingerPrintQuery();
    }

    /** Provides a query for retrieving the ApplicationThread. */
    public DevicePropertyQuery<? extends DeviceProperty> providesApplicationThreadQuery() {
        // Also constructed here with no arguments, giving a separate object per call.
        return new ApplicationThreadQuery();
    }

    /** Provides a query for the activity manager. */
    public DevicePropertyQuery<? extends DeviceProperty> providesActivityManagerQuery(
            ActivityManagerQuery activityManagerQuery) {
        // Returns the argument unchanged and only widens its static type, so it matches the
        // element type of the set that providesDeviceDetailsQuery takes.
        return activityManagerQuery;
    }

    /** Provides a query for the ActivityThread. */
    public DevicePropertyQuery<? extends DeviceProperty> providesActivityThreadQuery(
            ActivityThreadQuery activityThreadQuery) {
        // Same pass-through pattern: the injected instance is returned as is.
        return activityThreadQuery;
    }

    /** Provides a query for the service manager. */
    public DevicePropertyQuery<? extends DeviceProperty> providesServiceManagerQuery(
            ServiceManagerQuery serviceManagerQuery) {
        // Pass-through; no wrapping or copying happens here.
        return serviceManagerQuery;
    }

    /** Provides a query for the loaded apk. */
    public DevicePropertyQuery<? extends DeviceProperty> providesLoadedApkQuery(
            LoadedApkQuery loadedApkQuery) {
        // Pass-through of the injected loaded apk query.
        return loadedApkQuery;
    }

    /** Provides a query for the android util singleton. */
    public DevicePropertyQuery<? extends DeviceProperty> providesAndroidUtilSingletonQuery(
            AndroidUtilSingletonQuery androidUtilSingletonQuery) {
        return androidUtilSingletonQuery;
    }

    /** Provides a query for the binder layer. */
    public DevicePropertyQuery<? extends DeviceProperty> providesBinderInternalQuery(
            BinderInternalQuery binderInternalQuery) {
        // Pass-through; the parameter's concrete type is lost in the widened return type.
        return binderInternalQuery;
    }

    /** Provides a query for the device services. */
    public DevicePropertyQuery<? extends DeviceProperty> providesDeviceServicesQuery(
            DeviceServicesQuery deviceServicesQuery) {
        return deviceServicesQuery;
    }

    /** Provides a query for the global display manager. */
    public DevicePropertyQuery<? extends DeviceProperty> providesGlobalDisplayManagerQuery(
            GlobalDisplayManagerQuery globalDisplayManagerQuery) {
        // Pass-through of the injected instance.
        return globalDisplayManagerQuery;
    }

    /** Provides a query for the environment. */
    public DevicePropertyQuery<? extends DeviceProperty> providesEnvironmentQuery(
            EnvironmentQuery environmentQuery) {
        return environmentQuery;
    }

    /** Provides a query for the gpu information. */
    public DevicePropertyQuery<? extends DeviceProperty> providesGpuInfoQuery(
            GpuInfoQuery gpuInfoQuery) {
        // Pass-through, like the other dependency-taking query methods.
        return gpuInfoQuery;
    }

    /**
     * Provides a query that runs all given device property queries on the executor service.
     */
    public AllPropertiesQuery providesDeviceDetailsQuery(
            Set<DevicePropertyQuery<? extends DeviceProperty>> devicePropertyQueries,
            ListeningExecutorService executorService) {
        // Both arguments go to the constructor exactly as received; an empty set is not checked
        // here and still yields a query.
        return new AllPropertiesQuery(devicePropertyQueries, executorService);
    }
}
