/*
 * Coordinates starting an app in an isolated process and holds the state its helper steps share.
 * pendingFutures maps a package name to its start future, uidToService maps a child uid to its
 * connection, and activeProcesses holds process records whose application has been bound.
 * getOrStartService builds the start chain: take or bind a connection, wait for its preparation,
 * register it, then after the split future set up application info, set the uid and notify the
 * life-cycle listener. startService waits for that chain, then loads atom paths and reattaches the
 * activity thread. Code that reads or writes pendingFutures or activeProcesses does so under this
 * object's lock.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class IsolatedServiceManager {
  public static final Logger LOG = new Logger("IsolatedServiceManager");
  public final Context context;
  public final ProcessRecordManagerImpl processRecordManager;
  /**
   * Written by IsolatedServiceRegistrar and InstantAppCloseTask and read by AppStartNotifier, none
   * of them under the manager lock, so it is a concurrent map.
   */
  public final ConcurrentHashMap uidToService;
  public final Lazy syscallServiceLazy;
  public final ActivityManagerProxyHandler activityManager;
  public final AppInfoCallback2 appStateCallbacks;
  public final AppLifeCycleListener lifeCycleListener;
  public final InstrumentationHelper instrumentation;
  public final Set activeProcesses;
  public final Provider2 timelineClock;
  public final MinidumpHandler appStateStore;
  public final SafePhenotypeFlag phenotypeFlag;
  private final IsolatedServiceFactory serviceFactory;
  public final Map pendingFutures;
  private final Executor executor;
  public final AppRemover appRemover;
  public final PackageDataManager packageDataManager;

  @InjectConstructor
  public IsolatedServiceManager(Executor executor, IsolatedServiceFactory serviceFactory,
      AppRemover appRemover,
      Context context,
      PackageDataManager packageDataManager,
      ProcessRecordManagerImpl processRecordManager,
      Lazy syscallServiceLazy,
      ActivityManagerProxyHandler activityManager,
      AppInfoCallback2 appStateCallbacks,
      AppLifeCycleListener appLifeCycleListener,
      InstrumentationHelper instrumentation,
      MinidumpHandler appStateStore,
      SafePhenotypeFlag phenotypeFlag) {
    this.pendingFutures = new HashMap();
    this.uidToService = new ConcurrentHashMap();
    this.activeProcesses = new HashSet();
    // ApplicationInfoSetup ORs this supplier with the phenotype package list to decide whether
    // timeline is enabled.
    this.timelineClock = TimelineClocks.DEFAULT::isEnabled;
    this.executor = executor;
    this.serviceFactory = serviceFactory;
    this.appRemover = appRemover;
    this.context = context;
    this.packageDataManager = packageDataManager;
    this.processRecordManager = processRecordManager;
    this.syscallServiceLazy = syscallServiceLazy;
    this.activityManager = activityManager;
    this.appStateCallbacks = appStateCallbacks;
    this.lifeCycleListener = appLifeCycleListener;
    this.instrumentation = instrumentation;
    this.appStateStore = appStateStore;
    this.phenotypeFlag = phenotypeFlag;
  }

  /**
   * Needs a start chain from getOrStartService: if the package has no pending future, getClass
   * throws NullPointerException. A missing or closed process record instead gives an immediately
   * failed future, for example "Process has already closed for com.example.app".
   */
  final synchronized ListenableFuture startService(AtomReference request) {
    String packageName = request.reference.packageName;
    ProcessRecord2 processRecord = processRecordManager.getRecordByName(packageName);
    if (processRecord == null || processRecord.closed) {
      String prefix = "Process has already closed for ";
      String packageNameText = String.valueOf(packageName);
      return FutureSupport.immediateFailedFuture(new IllegalStateException(packageNameText.length() != 0 ? prefix.concat(packageNameText) : new String(prefix)));
    }
    ListenableFuture pendingFuture = (ListenableFuture) pendingFutures.get(packageName);
    pendingFuture.getClass();
    // Both steps run on the executor only after the start chain succeeds. reattachActivityThread
    // skips processes already in activeProcesses.
    return RemoteFutureChain.of(executor, pendingFuture)
        .andThenRun(new AtomPathLoader(this, packageName))
        .andThenRun(() -> reattachActivityThread(packageName))
        .combine();
  }

  /**
   * If a chain is already pending for the package, it is returned, so repeated starts share one
   * process and only the first call takes a connection.
   */
  final synchronized ListenableFuture getOrStartService(AtomReference atom, ListenableFuture split, LoggingContext loggingContext) {
    String packageName = atom.reference.packageName;
    ListenableFuture future = (ListenableFuture) pendingFutures.get(packageName);
    if (future == null) {
      // Take the pre-bound service if one is waiting, otherwise bind a new one.
      IsolatedServiceConnection service;
      // Taking and clearing the cache under the factory lock keeps getOrCreateService from handing
      // out the same connection a second time.
      synchronized(serviceFactory) {
        service = serviceFactory.cachedService;
        serviceFactory.cachedService = null;
      }
      if (service == null) {
        service = serviceFactory.createService(loggingContext);
      }
      ListenableFuture result;
      // When no connection is available, the failed future is still stored and gets the failure
      // listener, which removes it right away so a later call can retry.
      if (service == null) {
        result = FutureSupport.immediateFailedFuture(new RuntimeException("No more isolated services left."));
      } else {
        ListenableFuture startResult = RemoteFutureChain.of(executor, service.disconnectedFuture).andThenRun(new IsolatedServiceRegistrar(this, service, atom, loggingContext)).combine();
        // The chain waits for both registration and the split future. Application info is sent
        // before setUid, and the life-cycle listener hears of the start only after the setUid
        // future completes.
        result = RemoteFutureChain.of(executor, startResult, split).chain(new ApplicationInfoSetup(this, atom.reference.packageName)).chain(new UidSetter(this, atom)).andThenRun(new LifeCycleNotifier(this, atom.reference.packageName)).andThenRun(NoOpListener.INSTANCE).combine();
      }
      // The future is stored before the callback is attached. An already-failed future then runs
      // ServiceFailureListener inline, while this lock is still held, and it finds and removes
      // this entry.
      pendingFutures.put(packageName, result);
      FutureSupport.addCallback(result, new ServiceFailureListener(this, packageName, loggingContext), InlineExecutor.INSTANCE);
      future = result;
    }
    return future;
  }

  /**
   * Binds the application through the activity manager at most once while the record stays in
   * activeProcesses; InstantAppCloseTask removes it on close. ApplicationInfoSetup requires the
   * record to be absent, so setup has to come before this bind.
   */
  public final synchronized void reattachActivityThread(String packageName) {
    ProcessRecord2 processRecord = processRecordManager.getRecordByName(packageName);
    processRecord.getClass();
    if (!activeProcesses.contains(processRecord)) {
      LoggingContext loggingContext = packageDataManager.getAppLoggingContext(packageName);
      loggingContext.getClass();
      activityManager.bindApplication(processRecord);
      activeProcesses.add(processRecord);
      loggingContext.setFlag(802);
      processRecord.logTiming("IASupervisor.TimelineEvents.reattachActivityThread");
    }
  }
}
