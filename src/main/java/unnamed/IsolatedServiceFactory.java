/*
 * Creates and binds isolated service connections, and keeps at most one pre-bound connection in
 * cachedService for the next app start. createService takes a service class from the process
 * record manager and binds it with BIND_AUTO_CREATE. It then chains IsolatedProcessPreparer after
 * the connection future on the executor, and disconnectedFuture tracks that preparation.
 * IsolatedServiceManager takes the cached connection, or creates a new one, when an app starts.
 * The CachedServiceReleaser queued on each connection clears the cache when it runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.config.ServiceBlocker;
import com.google.android.instantapps.supervisor.event.EventReceiver;
import com.google.android.instantapps.supervisor.ipc.ServiceManagerForwarderProxy;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.concurrent.Executor;

public final class IsolatedServiceFactory {
  public static final Logger LOG = new Logger("IsolatedServiceFactory");
  private final Executor executor;
  private final ProcessRecordManagerImpl processRecordManager;
  public final Provider2 serviceLocator;
  public final Context context;
  public final GpuConfig gpuConfig;
  public final LoggingConfig loggingConfig;
  public final ServiceManagerForwarderProxy serviceManager;
  public final Lazy syscallServiceLazy;
  public final Lazy libraryLoaderLazy;
  public final HookOffsetsStore instrumentation;
  public final EventReceiver eventReceiver;
  public final MinidumpHandler appStateStore;
  public final ServiceBlocker serviceBlocker;
  public final Lazy debugPreferencesLazy;
  /**
   * Read and written under this factory's monitor by getOrCreateService, CachedServiceReleaser and
   * IsolatedServiceManager.getOrStartService.
   */
  public IsolatedServiceConnection cachedService;

  @InjectConstructor
  public IsolatedServiceFactory(Provider2 serviceLocator, Executor executor,
      Context context,
      GpuConfig gpuConfig,
      LoggingConfig loggingConfig,
      ProcessRecordManagerImpl processRecordManager,
      ServiceManagerForwarderProxy serviceManager,
      Lazy syscallServiceLazy,
      Lazy libraryLoaderLazy,
      MinidumpHandler appStateStore,
      HookOffsetsStore instrumentation,
      EventReceiver eventReceiver,
      ServiceBlocker serviceBlocker,
      Lazy debugPreferencesLazy) {
    this.serviceLocator = serviceLocator;
    this.executor = executor;
    this.context = context;
    this.gpuConfig = gpuConfig;
    this.loggingConfig = loggingConfig;
    this.processRecordManager = processRecordManager;
    this.serviceManager = serviceManager;
    this.syscallServiceLazy = syscallServiceLazy;
    this.libraryLoaderLazy = libraryLoaderLazy;
    this.instrumentation = instrumentation;
    this.eventReceiver = eventReceiver;
    this.appStateStore = appStateStore;
    this.serviceBlocker = serviceBlocker;
    this.debugPreferencesLazy = debugPreferencesLazy;
  }

  /**
   * Returns the cached connection or creates and caches a new one. When no service class is
   * available it returns null, caches nothing, and the next call tries again.
   */
  final synchronized IsolatedServiceConnection getOrCreateService(LoggingContext parent) {
    if (cachedService == null) {
      cachedService = createService(parent);
    }
    return cachedService;
  }

  public final IsolatedServiceConnection createService(LoggingContext parent) {
    // With no class to hand out, this returns null; callers must handle that, and
    // getOrStartService turns it into a failed future.
    Class serviceClass = processRecordManager.acquireServiceClass();
    if (serviceClass == null) {
      return null;
    }
    IsolatedServiceConnection service = new IsolatedServiceConnection(serviceClass, parent);
    // The releaser is queued on every connection this method returns, before binding starts.
    service.enqueue(new CachedServiceReleaser(this, service));
    Intent intent = new Intent(context, service.serviceClass);
    // A failed bind throws, unlike the no-class case, which returns null.
    if (!context.bindService(intent, service, Context.BIND_AUTO_CREATE)) {
      throw new IllegalStateException("Unable to bind to isolated service.");
    }
    // Preparation runs on the executor only after connectedFuture completes; a failure anywhere
    // fails the combined future.
    ListenableFuture rawFuture = RemoteFutureChain.of(executor, service.connectedFuture)
        .chain(new IsolatedProcessPreparer(this, service))
        .combine();
    // Checks.check receives whether disconnectedFuture accepted the preparation chain.
    Checks.check(service.disconnectedFuture.setFuture(rawFuture));
    return service;
  }
}
