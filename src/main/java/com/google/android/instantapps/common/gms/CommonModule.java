/*
 * Provides the shared dependencies of the instant apps code from one application context: the
 * instant apps and Phenotype API entry points, the package manager, the local broadcast manager, a
 * URL connection factory and several executors. Every executor method builds a new pool on each
 * call, so callers share a pool only by keeping the instance they were given.
 */
package com.google.android.instantapps.common.gms;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.phenotype.Phenotype;
import com.google.android.gms.phenotype.PhenotypeApi;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import unnamed.InstantApps;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonModule {

    public final Context context;

    public CommonModule(Context context) {
        // Keeps the application context, not the caller's, so the module does not hold on to an
        // Activity or Service for its whole lifetime.
        this.context = context.getApplicationContext();
    }

    InstantAppsApi provideInstantAppsApi() {
        return InstantApps.INSTANT_APPS_API_IMPL;
    }

    PhenotypeApi providePhenotypeApi() {
        return Phenotype.PhenotypeApi;
    }

    PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    UrlConnectionFactory provideUrlConnectionFactory() {
        return new UrlConnectionFactory();
    }

    ExecutorService provideBackgroundWorkerThreadExecutor() {
        return Executors.newCachedThreadPool();
    }

    ExecutorService provideForegroundWorkerThreadExecutorService() {
        return Executors.newCachedThreadPool();
    }

    /**
     * Returns the given service itself, typed as a plain Executor.
     */
    Executor provideForegroundWorkerThreadExecutor(ExecutorService executorService) {
        return executorService;
    }

    Executor provideSingleForegroundWorkerThreadExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    /**
     * Submissions through the wrapper run on the given service and return ListenableFutures.
     */
    ListeningExecutorService providesListenableExecutorService(ExecutorService executorService) {
        return MoreExecutors.listeningDecorator(executorService);
    }
}
