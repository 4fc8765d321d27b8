/*
 * Drives each instant app package through isolated-process setup, atom loading and first binding,
 * keeping one setup future per package. setupIsolatedProcessForAppOnce starts setup at most once
 * per package: it acquires a connection from IsolatedServiceFactory and registers a ProcessRecord
 * once the process is prepared. When package data is also available, it sends the application
 * info, records the UID, notifies the lifecycle listener and enables debug features. loadAtom
 * needs that setup future and a live record; it waits for setup, loads atom paths into the child
 * and binds the application the first time. startedIsolatedServices and boundProcesses share the
 * instance lock; entries are removed by a completion listener or by the record's shutdown cleanup,
 * and a disconnect clears runtime state.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Trace;
import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.common.G;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.OnceCloseable;
import com.google.android.instantapps.common.ShutdownGraph;
import com.google.android.instantapps.common.atom.AtomReference;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.async.ExecutionStep;
import com.google.android.instantapps.supervisor.async.StepSequence;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.gpu.GpuHost;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedService;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.AppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.process.ChildProcessConnectionCloseable;
import com.google.android.instantapps.supervisor.process.IsolatedConnection;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.syscall.SyscallService;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.instantapps.util.guava.base.Supplier;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import dagger.Lazy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Manages Supervisor lifecycle of loading apps into their own isolated process. It is responsible
 * to
 *
 * <ul>
 * <li>performing isolation setup for a package
 * <li>producing reasonable logs on errors, and
 * <li>locking state accesses.
 * </ul>
 */
public class IsolatedServiceManager {

    private static final Logger logger = new Logger("IsolatedServiceManager");

    private final Executor workerThreadExecutor;
    private final IsolatedServiceFactory isolatedServiceFactory;
    private final PackageDataManager packageDataManager;
    private final ProcessRecordManagerImpl processRecordManager;
    private final Lazy<SyscallService> syscallService;
    private final AppRemover appRemover;
    private final Context context;
    private final ActivityManagerProxyHandler activityManagerProxy;
    private final AppConnectionListener appConnectionListener;
    private final AppLifeCycleListener lifeCycleListener;
    /**
     * Read each time application info is sent, so the current flag value reaches the child; the
     * test constructor can supply a fixed value instead.
     */
    private final Supplier<Boolean> enableNativeActivity;
    private final InstrumentationHelper instrumentationHelper;
    private final DebugHooks debugHooks;

    // Lock the next two fields together. Binding the application for the first time is guarded
    // to prevent duplicate bindApplication calls.
    private final Map<String, ListenableFuture<Void>> startedIsolatedServices = new HashMap<>();
    /**
     * Holds records whose bindApplication call has completed. Membership uses ProcessRecord
     * equality, and entries leave only through the shutdown cleanup.
     */
    private final Set<ProcessRecord> boundProcesses = new HashSet<>();

    @Inject
    IsolatedServiceManager(
            Executor workerThreadExecutor,
            IsolatedServiceFactory isolatedServiceFactory,
            AppRemover appRemover,
            Context context,
            PackageDataManager packageDataManager,
            ProcessRecordManagerImpl processRecordManager,
            Lazy<SyscallService> syscallService,
            ActivityManagerProxyHandler activityManagerProxy,
            AppConnectionListener appConnectionListener,
            AppLifeCycleListener lifeCycleListener,
            InstrumentationHelper instrumentationHelper,
            DebugHooks debugHooks) {
        // The production path wraps the G.enableNativeActivity flag as a Supplier, so the value is
        // read each time it is used and not once here.
        this(workerThreadExecutor, isolatedServiceFactory, appRemover, context, packageDataManager,
                processRecordManager, syscallService, activityManagerProxy, appConnectionListener,
                lifeCycleListener, G.enableNativeActivity::get, instrumentationHelper, debugHooks);
    }

    @VisibleForTesting
    IsolatedServiceManager(
            Executor workerThreadExecutor,
            IsolatedServiceFactory isolatedServiceFactory,
            AppRemover appRemover,
            Context context,
            PackageDataManager packageDataManager,
            ProcessRecordManagerImpl processRecordManager,
            Lazy<SyscallService> syscallService,
            ActivityManagerProxyHandler activityManagerProxy,
            AppConnectionListener appConnectionListener,
            AppLifeCycleListener lifeCycleListener,
            Supplier<Boolean> enableNativeActivity,
            InstrumentationHelper instrumentationHelper,
            DebugHooks debugHooks) {
        this.workerThreadExecutor = workerThreadExecutor;
        this.isolatedServiceFactory = isolatedServiceFactory;
        this.appRemover = appRemover;
        this.context = context;
        this.packageDataManager = packageDataManager;
        this.processRecordManager = processRecordManager;
        this.syscallService = syscallService;
        this.activityManagerProxy = activityManagerProxy;
        this.appConnectionListener = appConnectionListener;
        this.lifeCycleListener = lifeCycleListener;
        this.enableNativeActivity = enableNativeActivity;
        this.instrumentationHelper = instrumentationHelper;
        this.debugHooks = debugHooks;
    }

    /**
     * Synchronized so concurrent callers for the same package share one future. Later calls ignore
     * their own dataAvailableFuture and loggingContext and return the existing future.
     */
    synchronized ListenableFuture<Void> setupIsolatedProcessForAppOnce(
            AtomReference atomReference,
            ListenableFuture<Void> dataAvailableFuture,
            LoggingContext loggingContext) {
        String packageName = atomReference.getAtomId().getPackageName();
        ListenableFuture<Void> isolatedServiceFuture = startedIsolatedServices.get(packageName);
        if (isolatedServiceFuture == null) {
            isolatedServiceFuture =
                    setupIsolatedProcessForApp(atomReference, dataAvailableFuture, loggingContext);
            startedIsolatedServices.put(packageName, isolatedServiceFuture);
            // Setup that ends before a process record exists has no shutdown to remove its entry.
            ListenableFuture<Void> setupFuture = isolatedServiceFuture;
            // Runs on completion, whether setup succeeded, failed or was cancelled. The identity
            // check leaves a newer entry alone, and the record check leaves successful setups to
            // the shutdown cleanup. For example, if the binder is null at registration, no record
            // exists, so the entry is dropped and the next call retries setup.
            setupFuture.addListener(() -> {
                synchronized (IsolatedServiceManager.this) {
                    if (startedIsolatedServices.get(packageName) == setupFuture
                            && processRecordManager.getProcessRecordForPackage(packageName)
                                    == null) {
                        startedIsolatedServices.remove(packageName);
                    }
                }
            }, workerThreadExecutor);
        }
        return isolatedServiceFuture;
    }

    /**
     * This asynchronously loads atom paths for the process that has already been started and bound
     * before.
     */
    synchronized ListenableFuture<Void> loadAtom(
            AtomReference atomReference, boolean promptToInstall) {
        String packageName = atomReference.getAtomId().getPackageName();
        ProcessRecord processRecord = processRecordManager.getProcessRecordForPackage(packageName);
        // A closing record counts as gone, so loading into a process that is shutting down fails
        // as a returned failed future, not as a thrown exception.
        if (processRecord == null || processRecord.isClosing()) {
            return Futures.immediateFailedFuture(
                    new IllegalStateException(
                            "Process has already closed for " + packageName));
        }

        ListenableFuture<Void> isolatedServiceFuture = startedIsolatedServices.get(packageName);
        // Unlike the closed-process check above, this one fails by throwing from the call and not
        // through the returned future.
        Preconditions.checkNotNull(
                isolatedServiceFuture, "Isolated service not found for package: " + packageName);

        // Waits for the setup future, so atoms are never loaded before setup finishes, and the
        // bind runs only after loadAtomPaths returns. promptToInstall is passed through as
        // forceLoad.
        return StepSequence.when(workerThreadExecutor, isolatedServiceFuture)
                .then(() -> loadAtomInIsolatedService(packageName, promptToInstall))
                .then(() -> bindAppIfNotBound(packageName))
                .toFuture();
    }

    private ListenableFuture<Void> setupIsolatedProcessForApp(
            AtomReference atomReference,
            ListenableFuture<Void> dataAvailableFuture,
            LoggingContext loggingContext) {
        // May return the factory's standby connection, whose process was started earlier, or a
        // freshly bound one.
        IsolatedConnection isolatedConnection =
                isolatedServiceFactory.acquireIsolatedServiceConnection(loggingContext);

        // Register the connection with process record manager.
        ListenableFuture<Void> registerIsolatedProcessFuture =
                StepSequence.when(workerThreadExecutor,
                        isolatedConnection.getPrepareIsolatedProcessFuture())
                        .then(
                                () -> {
                                    Class<? extends IsolatedService> isolatedServiceClass =
                                            isolatedConnection.getIsolatedServiceClass();
                                    registerIsolatedProcessToApp(
                                            atomReference, isolatedConnection, isolatedServiceClass);
                                })
                        .toFuture();

        // The later steps need both a ProcessRecord from registration and the package's data from
        // dataAvailableFuture, so they wait on both. Each step runs after the previous one, and
        // application info is sent while the process is still unbound.
        return StepSequence.when(
                workerThreadExecutor, registerIsolatedProcessFuture, dataAvailableFuture)
                .then(setupApplicationInfo(atomReference))
                .then(setPackageUid(atomReference))
                .then(notifyOnSetupIsolatedProcess(atomReference))
                .then(debugHooks.setupDebugFeatures(atomReference.getAtomId()
                        .getPackageName()))
                .toFuture();
    }

    /**
     * Create {@link ProcessRecord} and register it to {@link ProcessRecordManagerImpl}.
     */
    private void registerIsolatedProcessToApp(
            AtomReference atomReference,
            IsolatedConnection isolatedConnection,
            Class<? extends IsolatedService> isolatedServiceClass) throws Exception {

        // Obtain IChildProcessConnection interface to speak to the isolated process.
        IBinder serviceBinder = isolatedConnection.getBinder();
        // Null here means the service disconnected after preparation. Throwing fails registration,
        // so no ProcessRecord is created and the once-only entry is later removed.
        if (serviceBinder == null) {
            // Service disconnected, fail the step.
            logger.e("Isolated service disconnected early");
            throw new RuntimeException("Isolated service disconnected early.");
        }

        // Obtain the UID and registers it with the syscall server.
        IChildProcessConnection iChildProcessConnection =
                IChildProcessConnection.Stub.asInterface(serviceBinder);
        // This is a binder call into the child. The returned isolated UID keys the syscall
        // registration, the process record and the package data.
        int isolatedUid = iChildProcessConnection.getUid();
        String packageName = atomReference.getAtomId().getPackageName();

        // Added before the record exists, so a disconnect still clears runtime state even if later
        // setup steps fail.
        isolatedConnection.addDisconnectListener(() -> onServiceDisconnected(
                packageName, isolatedUid, atomReference));

        // Create the ProcessRecord instance
        GpuHost gpuHost = isolatedConnection.getGpuHost();

        ChildProcessConnectionCloseable childProcessConnection =
                new ChildProcessConnectionCloseable(iChildProcessConnection, isolatedConnection,
                        context);
        // The graph is given to the process record, and the closeable added below becomes its
        // child, which ties the cleanup to the record's shutdown.
        ShutdownGraph shutdownGraph = ShutdownGraph.firstClose();
        // The syscall server must report successful registration; otherwise checkState throws and
        // no record is created.
        Preconditions.checkState(
                syscallService.get()
                        .registerInstantAppPackage(isolatedUid, packageName));
        ProcessRecord processRecord = processRecordManager.createProcessRecord(
                shutdownGraph,
                isolatedUid,
                childProcessConnection,
                isolatedServiceClass,
                packageName,
                gpuHost,
                activityManagerProxy.getServiceController(),
                atomReference.getDimensions(),
                instrumentationHelper.isInstrumentationRunning());
        shutdownGraph.addChildren(
                new OnceCloseable() {
                    @Override
                    protected void doClose() {
                        // Cleans up in this order: the syscall registration, then the package data
                        // for this UID, then the bound set and the started map under the manager's
                        // lock.
                        Preconditions.checkState(
                                syscallService.get().unregisterInstantAppPackage(
                                        isolatedUid, packageName));
                        packageDataManager.removeApp(packageName, isolatedUid);
                        synchronized (IsolatedServiceManager.this) {
                            boundProcesses.remove(processRecord);
                            ListenableFuture<Void> future =
                                    startedIsolatedServices.remove(packageName);
                            if (future != null) {
                                // Removing and cancelling the stored setup future lets the next
                                // setup call for this package start fresh, and callers still
                                // waiting on an unfinished future see a cancellation.
                                future.cancel(true);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Set up the isolated process with the {@link android.content.pm.PackageInfo#applicationInfo}
     * asynchronously.
     */
    private AsyncFunction<Void, Void> setupApplicationInfo(AtomReference atomReference) {
        String packageName = atomReference.getAtomId().getPackageName();
        return (nothing) -> {
            ProcessRecord processRecord =
                    Preconditions.checkNotNull(
                            processRecordManager.getProcessRecordForPackage(packageName));
            synchronized (IsolatedServiceManager.this) {
                // Application info may be sent only before the first bindApplication; holding the
                // lock keeps this check consistent with bindAppIfNotBound.
                Preconditions.checkState(
                        !boundProcesses.contains(processRecord), "Process should not be bound.");
            }
            IChildProcessConnection childProcessConnection =
                    processRecord.getChildProcessConnection();
            Preconditions.checkNotNull(childProcessConnection);

            PackageInfo packageInfo =
                    Preconditions.checkNotNull(
                            packageDataManager.getPackageInfoForPackageName(packageName));

            // Overwrites the uid on the ApplicationInfo sent to the child with the isolated
            // process UID taken from the record.
            packageInfo.applicationInfo.uid = processRecord.getUid();

            Trace.beginSection("IChildProcessConnection.setupWithApplicationInfo");
            try {
                // enableNativeActivity.get() is read at this moment, so the child receives the
                // flag value in effect when this step runs.
                childProcessConnection.setupWithApplicationInfo(
                        packageInfo.applicationInfo, enableNativeActivity.get());
            } finally {
                Trace.endSection();
            }

            return Futures.immediateFuture(null);
        };
    }

    /**
     * Assign the process UID to the package in {@link PackageDataManager} asynchronously.
     */
    private AsyncFunction<Void, Void> setPackageUid(AtomReference atomReference) {
        return (nothing) -> {
            String packageName = atomReference.getAtomId().getPackageName();
            ProcessRecord processRecord =
                    Preconditions.checkNotNull(
                            processRecordManager.getProcessRecordForPackage(packageName));

            // Bridges the callback-style setUid to a future. On failure it cancels the future
            // instead of setting an exception, so the setup chain ends as cancelled rather than
            // failed.
            SettableFuture<Void> setUidFuture = SettableFuture.create();
            packageDataManager.setUid(packageName, processRecord.getUid(),
                    status -> {
                        if (status.isSuccess()) {
                            setUidFuture.set(null);
                        } else {
                            logger.e("instantAppStarted failed: " + status);
                            setUidFuture.cancel(true);
                        }
                    });
            return setUidFuture;
        };
    }

    private ExecutionStep notifyOnSetupIsolatedProcess(AtomReference atomReference) {
        String packageName = atomReference.getAtomId().getPackageName();
        return () -> {
            ProcessRecord processRecord =
                    Preconditions.checkNotNull(
                            processRecordManager.getProcessRecordForPackage(packageName));
            // Fires only after the UID has been stored, because this step follows setPackageUid in
            // the chain.
            lifeCycleListener.onSetupIsolatedProcess(processRecord.getUid());
        };
    }

    /**
     * Load atom into corresponding app process.
     */
    private void loadAtomInIsolatedService(String packageName, boolean forceLoad)
            throws Exception {
        ProcessRecord processRecord = Preconditions.checkNotNull(
                processRecordManager.getProcessRecordForPackage(packageName));
        IChildProcessConnection childProcessConnection =
                processRecord.getChildProcessConnection();
        // Atom paths are looked up by the process UID, which setPackageUid stored for this package
        // during setup.
        childProcessConnection.loadAtomPaths(
                packageDataManager.getAtomPaths(processRecord.getUid()), forceLoad);
    }

    /**
     * Synchronized with the manager's other accesses to boundProcesses, so two concurrent loadAtom
     * calls bind the application only once.
     */
    private synchronized void bindAppIfNotBound(String packageName) {
        ProcessRecordImpl processRecord =
                Preconditions.checkNotNull(
                        processRecordManager.getProcessRecordForPackage(packageName));
        if (!boundProcesses.contains(processRecord)) {
            LoggingContext loggingContext =
                    Preconditions.checkNotNull(
                            packageDataManager.getAppLoggingContext(packageName));
            // This is the first time we bind the application.
            activityManagerProxy.bindApplication(processRecord);
            // The record is marked bound only after bindApplication returns, so if that call
            // throws, the next loadAtom tries binding again.
            boundProcesses.add(processRecord);
            loggingContext.logEvent(801);
            processRecord.logTimeLineEvent("IASupervisor.TimelineEvents.reattachActivityThread");
        }
    }

    /**
     * Called when the binder connection to an isolated service is disconnected.
     */
    private void onServiceDisconnected(String packageName, int isolatedUid,
            AtomReference atomReference) {
        AppTitleAndIcon appTitleAndIcon = packageDataManager.getAppTitleAndIcon(packageName);
        // A package with no stored title and icon still produces a notification, using a
        // placeholder with no title text and no icon.
        if (appTitleAndIcon == null) {
            appTitleAndIcon = new AppTitleAndIcon("", null);
        }

        // Clear the runtime state of the app.
        appRemover.clearRuntimeState(packageName);

        // The listener is notified only after the package's runtime state has been cleared.
        appConnectionListener.onServiceDisconnected(atomReference, appTitleAndIcon, isolatedUid);
    }
}
