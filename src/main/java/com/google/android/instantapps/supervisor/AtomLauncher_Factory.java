/*
 * Creates AtomLauncher instances for Dagger from eight Providers held since construction. Unlike
 * the ApplicationThreadReplacer factory, every dependency is fetched eagerly. Each get() calls all
 * eight providers and passes their results to a new AtomLauncher, so a provider that throws makes
 * that get() call throw.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.apptask.AppTaskFetcher;
import com.google.android.instantapps.supervisor.apptask.AppTaskUtility;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * A {@link Factory} generated for
 * {@link com.google.android.instantapps.supervisor.AtomLauncher}.
 */
public final class AtomLauncher_Factory implements Factory<AtomLauncher> {
    /**
     * Fields mirror AtomLauncher's constructor parameters one for one, in the same order.
     */
    private final Provider<IsolatedServiceManager> isolatedServiceManagerProvider;

    private final Provider<Executor> workerThreadExecutorProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PackageDataManager> packageDataManagerProvider;

    private final Provider<ProcessRecordManager> processRecordManagerProvider;

    private final Provider<AppTaskFetcher> appTaskFetcherProvider;

    private final Provider<AppTaskUtility> appTaskUtilityProvider;

    private final Provider<BaseLoggingContext> baseLoggingContextProvider;

    /**
     * Only stores the providers; none is called here, so constructing the factory creates no
     * dependencies.
     */
    public AtomLauncher_Factory(
            Provider<IsolatedServiceManager> isolatedServiceManagerProvider,
            Provider<Executor> workerThreadExecutorProvider,
            Provider<Context> contextProvider,
            Provider<PackageDataManager> packageDataManagerProvider,
            Provider<ProcessRecordManager> processRecordManagerProvider,
            Provider<AppTaskFetcher> appTaskFetcherProvider,
            Provider<AppTaskUtility> appTaskUtilityProvider,
            Provider<BaseLoggingContext> baseLoggingContextProvider) {
        this.isolatedServiceManagerProvider = isolatedServiceManagerProvider;
        this.workerThreadExecutorProvider = workerThreadExecutorProvider;
        this.contextProvider = contextProvider;
        this.packageDataManagerProvider = packageDataManagerProvider;
        this.processRecordManagerProvider = processRecordManagerProvider;
        this.appTaskFetcherProvider = appTaskFetcherProvider;
        this.appTaskUtilityProvider = appTaskUtilityProvider;
        this.baseLoggingContextProvider = baseLoggingContextProvider;
    }

    @Override
    public AtomLauncher get() {
        // A new AtomLauncher is built on every call; whether two launchers share a dependency
        // depends on what each provider returns. Every argument type is distinct, so reordering
        // these arguments fails to compile rather than silently miswiring them.
        return new AtomLauncher(
                isolatedServiceManagerProvider.get(),
                workerThreadExecutorProvider.get(),
                contextProvider.get(),
                packageDataManagerProvider.get(),
                processRecordManagerProvider.get(),
                appTaskFetcherProvider.get(),
                appTaskUtilityProvider.get(),
                baseLoggingContextProvider.get());
    }

    /**
     * Static equivalent of the constructor, typed as the Factory interface and taking the same
     * providers in the same order.
     */
    public static Factory<AtomLauncher> create(
            Provider<IsolatedServiceManager> isolatedServiceManagerProvider,
            Provider<Executor> workerThreadExecutorProvider,
            Provider<Context> contextProvider,
            Provider<PackageDataManager> packageDataManagerProvider,
            Provider<ProcessRecordManager> processRecordManagerProvider,
            Provider<AppTaskFetcher> appTaskFetcherProvider,
            Provider<AppTaskUtility> appTaskUtilityProvider,
            Provider<BaseLoggingContext> baseLoggingContextProvider) {
        return new AtomLauncher_Factory(
                isolatedServiceManagerProvider,
                workerThreadExecutorProvider,
                contextProvider,
                packageDataManagerProvider,
                processRecordManagerProvider,
                appTaskFetcherProvider,
                appTaskUtilityProvider,
                baseLoggingContextProvider);
    }
}
