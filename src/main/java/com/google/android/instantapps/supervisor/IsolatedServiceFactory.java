/*
 * Creates isolated-service processes and readies them for an app, keeping at most one pre-made
 * standby connection for reuse. createIsolatedProcess reserves a service class from the process
 * record manager and binds to it with BIND_AUTO_CREATE. Once the service connects, it runs
 * prepareIsolatedProcess on the worker executor and stores the resulting future on the connection.
 * acquireIsolatedServiceConnection hands out the standby if one exists and otherwise builds a
 * fresh connection. The standby field is the only mutable state; it is guarded by the instance
 * lock, which it shares with the disconnect listener that drops a dead standby.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.Trace;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.async.StepSequence;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.gpu.GpuHost;
import com.google.android.instantapps.supervisor.ipc.ServiceManagerForwarderProxy;
import com.google.android.instantapps.supervisor.isolatedservice.IsolatedService;
import com.google.android.instantapps.supervisor.process.IsolatedConnection;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.syscall.HookOffsets;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.Minidumps;
import com.google.android.instantapps.supervisor.syscall.SyscallService;
import com.google.common.util.concurrent.Futures;

import dagger.Lazy;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class IsolatedServiceFactory {

    private static final Logger logger = new Logger("IsolatedServiceFactory");

    private final Context context;
    private final Executor workerThreadExecutor;
    private final GpuHost.Factory gpuHostFactory;
    private final LoggingConfig loggingConfig;
    private final ProcessRecordManagerImpl processRecordManager;
    private final ServiceManagerForwarderProxy serviceManagerBinderProxy;
    private final Lazy<SyscallService> syscallService;
    private final Lazy<LibraryLoader> libraryLoader;
    private final Minidumps minidumps;
    private final HookOffsets hookOffsets;
    private final Config config;
    private final Map<String, Object> flags;

    /**
     * The single pre-created connection waiting to be handed out, or null when none is ready; it
     * is read and written only while this object's lock is held.
     */
    private IsolatedConnection standbyConnection;

    @Inject
    IsolatedServiceFactory(
            Map<String, Object> flags,
            Executor workerThreadExecutor,
            Context context,
            GpuHost.Factory gpuHostFactory,
            LoggingConfig loggingConfig,
            ProcessRecordManagerImpl processRecordManager,
            ServiceManagerForwarderProxy serviceManagerBinderProxy,
            Lazy<SyscallService> syscallService,
            Lazy<LibraryLoader> libraryLoader,
            Minidumps minidumps,
            HookOffsets hookOffsets,
            Config config) {
        this.flags = flags;
        this.workerThreadExecutor = workerThreadExecutor;
        this.context = context;
        this.gpuHostFactory = gpuHostFactory;
        this.loggingConfig = loggingConfig;
        this.processRecordManager = processRecordManager;
        this.serviceManagerBinderProxy = serviceManagerBinderProxy;
        this.syscallService = syscallService;
        this.libraryLoader = libraryLoader;
        this.minidumps = minidumps;
        this.hookOffsets = hookOffsets;
        this.config = config;
    }

    /**
     * A second call while a standby exists returns the same connection instead of starting another
     * process. The whole creation, including bindService, runs while the lock is held.
     */
    synchronized IsolatedConnection createStandbyIsolatedServiceConnection(LoggingContext loggingContext) {
        if (standbyConnection == null) {
            standbyConnection = createIsolatedProcess(loggingContext);
        }
        return standbyConnection;
    }

    /**
     * The standby is taken out under the lock, so two callers can never receive the same
     * connection, while creating a new process runs outside the lock. Acquiring does not refill
     * the standby slot.
     */
    IsolatedConnection acquireIsolatedServiceConnection(LoggingContext loggingContext) {
        // Check whether there is a standby isolated process already created.
        synchronized (this) {
            if (standbyConnection != null) {
                IsolatedConnection connection = standbyConnection;
                standbyConnection = null;
                return connection;
            }
        }

        // If not, create an isolated service process and return it.
        return createIsolatedProcess(loggingContext);
    }

    /**
     * Creates an isolated instant app process, and prepare it so it is ready to be bound to an
     * application.
     */
    private IsolatedConnection createIsolatedProcess(LoggingContext loggingContext) {
        // Reserve an isolated service and obtain its class.
        Class<? extends IsolatedService> isolatedServiceClass =
                processRecordManager.acquireServiceClass();

        // Create a new IsolatedConnection to get the binder.
        IsolatedConnection connection = new IsolatedConnection(isolatedServiceClass, loggingContext);
        // Registered before binding, so a standby that dies before anyone acquires it is dropped.
        // The identity check stops a disconnect of an already handed-out connection from clearing
        // a newer standby.
        connection.addDisconnectListener(
                () -> {
                    synchronized (IsolatedServiceFactory.this) {
                        if (standbyConnection == connection) {
                            standbyConnection = null;
                        }
                    }
                });

        // Bind the service and wait for service connection.
        startService(connection);

        // – Wait for the service to connect.
        // – Call the prepare isolated process method.
        // – Gather result and return.
        connection.setIsolatedProcessPreparedFuture(
                StepSequence.when(workerThreadExecutor, connection.getOnServiceConnectedFuture())
                        .then(
                                v -> {
                                    // Runs on workerThreadExecutor only after the
                                    // service-connected future succeeds; if it throws, the
                                    // prepared future fails and anything waiting on it sees the
                                    // error.
                                    prepareIsolatedProcess(connection, flags);
                                    return Futures.immediateFuture(null);
                                })
                        .toFuture());

        return connection;
    }

    /**
     * A false return from bindService becomes an IllegalStateException, which propagates
     * synchronously out of createIsolatedProcess and both entry points before any prepared future
     * is set.
     */
    private void startService(IsolatedConnection connection) {
        // Set up the intent with the service name.
        Intent intent = new Intent(context, connection.getIsolatedServiceClass());

        // Create the instant app process and bind to it.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IllegalStateException("Unable to bind to isolated service.");
        }
    }

    private void prepareIsolatedProcess(
            IsolatedConnection connection, Map<String, Object> flags) throws RemoteException {
        // Get the binder and check if it is successful.
        IBinder serviceBinder = connection.getBinder();
        // The binder can be null if the service disconnected between the connect callback and this
        // step running on the worker thread.
        if (serviceBinder == null) {
            logger.e("Isolated service disconnected early");
            throw new RuntimeException("Isolated service disconnected early");
        }

        // Load the syscall library so that the syscall server side can be started.
        libraryLoader.get().loadNativeLibrary(context.getApplicationInfo().nativeLibraryDir);

        // Get the IChildProcessConnection binder and pass flags and service binders over the
        // connection.
        IChildProcessConnection childProcessConnection =
                IChildProcessConnection.Stub.asInterface(serviceBinder);

        // The GpuHost is stored on the connection before the remote prepare call, so later
        // registration can read it back through getGpuHost; it is also given the child interface.
        GpuHost gpuHost = gpuHostFactory.create();
        connection.setGpuHost(gpuHost);
        gpuHost.setConnection(childProcessConnection);

        // The trace section brackets only the binder call, and the finally keeps begin and end
        // paired even when the remote call throws.
        Trace.beginSection("IChildProcessConnection.prepareIsolatedProcess");
        try {
            // Sends the child the service manager proxy, the syscall server binder, GPU proxy
            // parameters, the logging config, the flags and two file descriptors: a fresh minidump
            // descriptor and the hook offsets descriptor. syscallService.get() resolves that Lazy
            // on its first use.
            childProcessConnection.prepareIsolatedProcess(
                    serviceManagerBinderProxy,
                    syscallService.get().asParcelableBinder(),
                    gpuHost.getGpuProxyParams(),
                    loggingConfig,
                    flags,
                    minidumps.getFreshFileDescriptor(),
                    hookOffsets.getFileDescriptorForIsolatedProcess(),
                    null, null, null);
        } finally {
            Trace.endSection();
        }
    }
}
