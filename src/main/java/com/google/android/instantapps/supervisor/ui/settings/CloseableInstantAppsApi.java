/*
 * Wraps another InstantAppsApi and records a cancel hook for each PendingResult it returns. Every
 * interface method forwards its arguments unchanged to the delegate, passes the returned
 * PendingResult through manage, and returns that same object. manage adds the result's cancel
 * method as a child of a ShutdownGraph, and close() closes that graph. Both manage and close lock
 * on this wrapper, so a registration and a close never run at the same time.
 */
package com.google.android.instantapps.supervisor.ui.settings;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.SafeCloseable;
import com.google.android.instantapps.common.ShutdownGraph;

import java.util.List;

/** A simple decorator for {@link InstantAppsApi} to manage PendingResult lifecycle. */
public final class CloseableInstantAppsApi implements InstantAppsApi, SafeCloseable {

    /**
     * Every call is forwarded here unchanged, and this class adds no checks of its own, so the
     * rules for arguments and results are the delegate's.
     */
    private final InstantAppsApi delegate;
    /**
     * Created along with each wrapper. It collects a cancel hook for each PendingResult returned
     * so far and is closed by close().
     */
    private final ShutdownGraph shutdownGraph = ShutdownGraph.firstClose();

    /**
     * Private, so instances come only from createFor.
     */
    private CloseableInstantAppsApi(InstantAppsApi delegate) {
        this.delegate = delegate;
    }

    /**
     * Each call builds a new wrapper. The delegate is stored without a null check, so a null
     * delegate fails with NullPointerException only at the first API call.
     */
    public static CloseableInstantAppsApi createFor(InstantAppsApi delegate) {
        return new CloseableInstantAppsApi(delegate);
    }

    /**
     * Every forwarding method runs the delegate call first and passes only its returned
     * PendingResult to manage. If the delegate throws, nothing is registered and the exception
     * reaches the caller.
     */
    @Override
    public PendingResult<InstantAppPreLaunchInfoResult> getInstantAppPreLaunchInfo(
            GoogleApiClient googleApiClient, Intent intent) {
        return manage(delegate.getInstantAppPreLaunchInfo(googleApiClient, intent));
    }

    @Override
    public PendingResult<GetPermissionsResult> getPermissionsForPackage(
            GoogleApiClient googleApiClient, String packageName) {
        return manage(delegate.getPermissionsForPackage(googleApiClient, packageName));
    }

    @Override
    public PendingResult<CheckPermissionResult> checkPermission(
            GoogleApiClient googleApiClient, String packageName, String permission) {
        return manage(delegate.checkPermission(googleApiClient, packageName, permission));
    }

    @Override
    public PendingResult<Status> setPackagePermission(
            GoogleApiClient googleApiClient,
            String permission,
            String packageName,
            int newPermissionValue) {
        return manage(
                delegate.setPackagePermission(
                        googleApiClient, permission, packageName, newPermissionValue));
    }

    @Override
    public PendingResult<OptInInfoResult> getOptInInfo(GoogleApiClient googleApiClient) {
        return manage(delegate.getOptInInfo(googleApiClient));
    }

    @Override
    public PendingResult<Status> optIn(GoogleApiClient googleApiClient, String accountName) {
        return manage(delegate.optIn(googleApiClient, accountName));
    }

    @Override
    public PendingResult<Status> rejectOptIn(GoogleApiClient googleApiClient, String accountName) {
        return manage(delegate.rejectOptIn(googleApiClient, accountName));
    }

    @Override
    public PendingResult<PackageInfoResult> setApplicationManifest(
            GoogleApiClient googleApiClient,
            String splitName,
            byte[] serializedInstantAppOverrides) {
        return manage(
                delegate.setApplicationManifest(
                        googleApiClient, splitName, serializedInstantAppOverrides));
    }

    @Override
    public PendingResult<Status> instantAppStarted(
            GoogleApiClient googleApiClient, int applicationToken, String session) {
        return manage(delegate.instantAppStarted(googleApiClient, applicationToken, session));
    }

    @Override
    public PendingResult<Status> instantAppStopped(
            GoogleApiClient googleApiClient, int applicationToken) {
        return manage(delegate.instantAppStopped(googleApiClient, applicationToken));
    }

    @Override
    public PendingResult<Status> instantAppActivityStarted(
            GoogleApiClient googleApiClient,
            String session,
            String className,
            String categoriesString) {
        return manage(
                delegate.instantAppActivityStarted(
                        googleApiClient, session, className, categoriesString));
    }

    @Override
    public PendingResult<Status> instantAppActivityFinished(
            GoogleApiClient googleApiClient,
            String session,
            String className,
            String categoriesString) {
        return manage(
                delegate.instantAppActivityFinished(
                        googleApiClient, session, className, categoriesString));
    }

    @Override
    public PendingResult<Status> setUserPrefersBrowser(
            GoogleApiClient googleApiClient, String host, boolean preference) {
        return manage(delegate.setUserPrefersBrowser(googleApiClient, host, preference));
    }

    @Override
    public PendingResult<Status> clearRunningInstantAppsState(GoogleApiClient googleApiClient) {
        return manage(delegate.clearRunningInstantAppsState(googleApiClient));
    }

    @Override
    public PendingResult<Status> deleteAllData(
            GoogleApiClient googleApiClient, boolean deleteInstalledInstantApps) {
        return manage(delegate.deleteAllData(googleApiClient, deleteInstalledInstantApps));
    }

    @Override
    public PendingResult<Status> deleteData(GoogleApiClient googleApiClient, String packageName) {
        return manage(delegate.deleteData(googleApiClient, packageName));
    }

    /**
     * A null packageNameList is allowed by this signature and is forwarded as null, so what it
     * selects is decided by the delegate.
     */
    @Override
    public PendingResult<GetVisitedInstantAppsResult> getVisitedInstantApps(
            GoogleApiClient googleApiClient,
            @Nullable List<String> packageNameList,
            boolean includeUrls) {
        return manage(
                delegate.getVisitedInstantApps(googleApiClient, packageNameList, includeUrls));
    }

    /**
     * Being generic in T lets each forwarding method return its exact PendingResult type without a
     * cast. It is synchronized on this wrapper, the same lock that close() holds.
     */
    private synchronized <T extends Result> PendingResult<T> manage(PendingResult<T> result) {
        // The method reference captures this result as its receiver, so a null result from the
        // delegate throws NullPointerException here before anything is added. For example, three
        // calls before close() add three hooks, one per PendingResult.
        shutdownGraph.addChildren(result::cancel);
        return result;
    }

    /**
     * Holds the same lock as manage, so a manage call already inside the lock on another thread
     * finishes registering before the graph is closed.
     */
    @Override
    public synchronized void close() {
        shutdownGraph.close();
    }
}
