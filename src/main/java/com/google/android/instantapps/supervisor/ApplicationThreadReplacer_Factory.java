/*
 * Builds ApplicationThreadReplacer instances for Dagger from twenty-one Providers captured once at
 * construction. Each get() call returns a new replacer. The Context and ListeningExecutorService
 * are fetched from their providers at that moment. The other nineteen dependencies are handed over
 * as DoubleCheck.lazy wrappers, so each is created only when the replacer first calls get() on it
 * and is then cached for that replacer. Callers can use either the public constructor or the
 * static create(), which just calls the constructor; no provider is called before get().
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.AppThreadTransactionParser;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.IPCNative;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Factory} generated for
 * {@link com.google.android.instantapps.supervisor.ApplicationThreadReplacer}.
 */
public final class ApplicationThreadReplacer_Factory
        implements Factory<ApplicationThreadReplacer> {
    /**
     * Context and the executor below are the only two dependencies that get() resolves eagerly;
     * the replacer receives them as plain objects rather than Lazy wrappers.
     */
    private final Provider<Context> contextProvider;

    /**
     * Called on every get(), so each replacer gets whatever executor this provider returns at that
     * time.
     */
    private final Provider<ListeningExecutorService> listeningExecutorServiceProvider;

    /**
     * From this field on, every provider is wrapped by DoubleCheck.lazy in get(), so nothing
     * behind it is created until the replacer asks for it.
     */
    private final Provider<PackageDataManager> packageDataManagerProvider;

    /**
     * Bound to the concrete ProcessRecordManagerImpl, not the ProcessRecordManager interface that
     * AtomLauncher takes.
     */
    private final Provider<ProcessRecordManagerImpl> processRecordManagerProvider;

    private final Provider<ActivityThreadUtil> activityThreadUtilProvider;

    private final Provider<LibraryLoader> libraryLoaderProvider;

    private final Provider<ReflectionUtils> reflectionUtilsProvider;

    private final Provider<ConfigurationState> configurationStateProvider;

    private final Provider<BroadcastWhitelist> broadcastWhitelistProvider;

    private final Provider<ActivityManagerProxyHandler> activityManagerProxyProvider;

    private final Provider<SandboxEnforcer> sandboxEnforcerProvider;

    private final Provider<BaseLoggingContext> baseLoggingContextProvider;

    private final Provider<AppRemover> appRemoverProvider;

    private final Provider<ServiceManagerHelper> serviceManagerHelperProvider;

    /**
     * Supplies a set of strings. Because it is deferred like the others, the set is produced only
     * when the replacer first reads it through its Lazy.
     */
    private final Provider<Set<String>> enabledNativeFeaturesProvider;

    private final Provider<FeatureControl> nativeFeatureControlProvider;

    private final Provider<LoggingConfig> loggingConfigProvider;

    private final Provider<NativeLogSettings> nativeLogSettingsProvider;

    private final Provider<IPCNative> ipcNativeProvider;

    private final Provider<AppThreadTransactionParser> appThreadTransactionParserProvider;

    private final Provider<ComponentCallbackLogger> componentCallbackLoggerProvider;

    /**
     * Parameter order matches the field order and the argument order used in get() and create();
     * keep all three in step when adding or removing a dependency.
     */
    public ApplicationThreadReplacer_Factory(
            Provider<Context> contextProvider,
            Provider<ListeningExecutorService> listeningExecutorServiceProvider,
            Provider<PackageDataManager> packageDataManagerProvider,
            Provider<ProcessRecordManagerImpl> processRecordManagerProvider,
            Provider<ActivityThreadUtil> activityThreadUtilProvider,
            Provider<LibraryLoader> libraryLoaderProvider,
            Provider<ReflectionUtils> reflectionUtilsProvider,
            Provider<ConfigurationState> configurationStateProvider,
            Provider<BroadcastWhitelist> broadcastWhitelistProvider,
            Provider<ActivityManagerProxyHandler> activityManagerProxyProvider,
            Provider<SandboxEnforcer> sandboxEnforcerProvider,
            Provider<BaseLoggingContext> baseLoggingContextProvider,
            Provider<AppRemover> appRemoverProvider,
            Provider<ServiceManagerHelper> serviceManagerHelperProvider,
            Provider<Set<String>> enabledNativeFeaturesProvider,
            Provider<FeatureControl> nativeFeatureControlProvider,
            Provider<LoggingConfig> loggingConfigProvider,
            Provider<NativeLogSettings> nativeLogSettingsProvider,
            Provider<IPCNative> ipcNativeProvider,
            Provider<AppThreadTransactionParser> appThreadTransactionParserProvider,
            Provider<ComponentCallbackLogger> componentCallbackLoggerProvider) {
        // Plain assignments with no null check, and no provider is invoked here, so constructing
        // the factory creates no objects.
        this.contextProvider = contextProvider;
        this.listeningExecutorServiceProvider = listeningExecutorServiceProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.processRecordManagerProvider = processRecordManagerProvider;
        this.activityThreadUtilProvider = activityThreadUtilProvider;
        this.libraryLoaderProvider = libraryLoaderProvider;
        this.reflectionUtilsProvider = reflectionUtilsProvider;
        this.configurationStateProvider = configurationStateProvider;
        this.broadcastWhitelistProvider = broadcastWhitelistProvider;
        this.activityManagerProxyProvider = activityManagerProxyProvider;
        this.sandboxEnforcerProvider = sandboxEnforcerProvider;
        this.baseLoggingContextProvider = baseLoggingContextProvider;
        this.appRemoverProvider = appRemoverProvider;
        this.serviceManagerHelperProvider = serviceManagerHelperProvider;
        this.enabledNativeFeaturesProvider = enabledNativeFeaturesProvider;
        this.nativeFeatureControlProvider = nativeFeatureControlProvider;
        this.loggingConfigProvider = loggingConfigProvider;
        this.nativeLogSettingsProvider = nativeLogSettingsProvider;
        this.ipcNativeProvider = ipcNativeProvider;
        this.appThreadTransactionParserProvider = appThreadTransactionParserProvider;
        this.componentCallbackLoggerProvider = componentCallbackLoggerProvider;
    }

    /**
     * Returns a new replacer on every call. The DoubleCheck.lazy wrappers are also new on each
     * call, so a lazily created dependency is cached for one replacer only; whether two replacers
     * end up sharing an object depends on what the provider itself returns.
     */
    @Override
    public ApplicationThreadReplacer get() {
        // Arguments are positional and must follow ApplicationThreadReplacer's constructor order.
        // The first two are resolved now; the remaining nineteen are deferred until first use.
        return new ApplicationThreadReplacer(
                contextProvider.get(),
                listeningExecutorServiceProvider.get(),
                DoubleCheck.lazy(packageDataManagerProvider),
                DoubleCheck.lazy(processRecordManagerProvider),
                DoubleCheck.lazy(activityThreadUtilProvider),
                DoubleCheck.lazy(libraryLoaderProvider),
                DoubleCheck.lazy(reflectionUtilsProvider),
                DoubleCheck.lazy(configurationStateProvider),
                DoubleCheck.lazy(broadcastWhitelistProvider),
                DoubleCheck.lazy(activityManagerProxyProvider),
                DoubleCheck.lazy(sandboxEnforcerProvider),
                DoubleCheck.lazy(baseLoggingContextProvider),
                DoubleCheck.lazy(appRemoverProvider),
                DoubleCheck.lazy(serviceManagerHelperProvider),
                DoubleCheck.lazy(enabledNativeFeaturesProvider),
                DoubleCheck.lazy(nativeFeatureControlProvider),
                DoubleCheck.lazy(loggingConfigProvider),
                DoubleCheck.lazy(nativeLogSettingsProvider),
                DoubleCheck.lazy(ipcNativeProvider),
                DoubleCheck.lazy(appThreadTransactionParserProvider),
                DoubleCheck.lazy(componentCallbackLoggerProvider));
    }

    /**
     * Static equivalent of the constructor, typed as the Factory interface and taking the same
     * twenty-one providers in the same order.
     */
    public static Factory<ApplicationThreadReplacer> create(
            Provider<Context> contextProvider,
            Provider<ListeningExecutorService> listeningExecutorServiceProvider,
            Provider<PackageDataManager> packageDataManagerProvider,
            Provider<ProcessRecordManagerImpl> processRecordManagerProvider,
            Provider<ActivityThreadUtil> activityThreadUtilProvider,
            Provider<LibraryLoader> libraryLoaderProvider,
            Provider<ReflectionUtils> reflectionUtilsProvider,
            Provider<ConfigurationState> configurationStateProvider,
            Provider<BroadcastWhitelist> broadcastWhitelistProvider,
            Provider<ActivityManagerProxyHandler> activityManagerProxyProvider,
            Provider<SandboxEnforcer> sandboxEnforcerProvider,
            Provider<BaseLoggingContext> baseLoggingContextProvider,
            Provider<AppRemover> appRemoverProvider,
            Provider<ServiceManagerHelper> serviceManagerHelperProvider,
            Provider<Set<String>> enabledNativeFeaturesProvider,
            Provider<FeatureControl> nativeFeatureControlProvider,
            Provider<LoggingConfig> loggingConfigProvider,
            Provider<NativeLogSettings> nativeLogSettingsProvider,
            Provider<IPCNative> ipcNativeProvider,
            Provider<AppThreadTransactionParser> appThreadTransactionParserProvider,
            Provider<ComponentCallbackLogger> componentCallbackLoggerProvider) {
        return new ApplicationThreadReplacer_Factory(
                contextProvider,
                listeningExecutorServiceProvider,
                packageDataManagerProvider,
                processRecordManagerProvider,
                activityThreadUtilProvider,
                libraryLoaderProvider,
                reflectionUtilsProvider,
                configurationStateProvider,
                broadcastWhitelistProvider,
                activityManagerProxyProvider,
                sandboxEnforcerProvider,
                baseLoggingContextProvider,
                appRemoverProvider,
                serviceManagerHelperProvider,
                enabledNativeFeaturesProvider,
                nativeFeatureControlProvider,
                loggingConfigProvider,
                nativeLogSettingsProvider,
                ipcNativeProvider,
                appThreadTransactionParserProvider,
                componentCallbackLoggerProvider);
    }
}
