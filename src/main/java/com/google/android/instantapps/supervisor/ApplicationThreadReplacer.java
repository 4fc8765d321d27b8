/*
 * Puts a SupervisorApplicationThread in place of the process's current application-thread binder,
 * so that incoming app-thread transactions are routed to per-type handlers. start submits the
 * replacement to the injected executor once per loaded class and hands every later caller the same
 * future; that future and the resulting thread are held in static fields. replaceAppThread first
 * builds a map from transaction code to handler, out of the parser's grouping, and wraps the
 * original binder with it. It then loads the native syscall library, pushes logging and feature
 * settings to it, and finally swaps the native app-thread pointer. buildHandlerMap looks up the
 * relaunch-activity code before the loop because the activity-configuration handler needs it, and
 * getHandler picks one handler per group.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.ActivityConfigurationChangedHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.AppThreadTransactionParser;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.AppThreadTransactionParser.TransactionInfo;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.BindServiceHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.ConfigurationChangeHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.CreateServiceHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.DefaultRoutingHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.FinishActivityHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.LaunchActivityHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.ScheduleReceiverHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.ServiceArgsHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.StopServiceHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.SupervisorApplicationThread;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.TrimMemoryHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.UnbindServiceHandler;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.memory.ComponentCallbackLogger;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ReflectiveException;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.IPCNative;
import com.google.android.instantapps.supervisor.syscall.LibraryLoader;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings;
import com.google.android.instantapps.util.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.Lazy;

import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Replaces the application thread binder with a {@link SupervisorApplicationThread} that routes
 * its transactions to handlers.
 */
public class ApplicationThreadReplacer {
  /**
   * Static and shared by all instances, so log lines from the executor thread and from callers
   * carry the same tag.
   */
  private static final Logger logger = new Logger("SupervisorApp");
  /**
   * Read and written only under the class lock in start, so at most one replacement is ever
   * submitted, no matter how many instances exist.
   */
  private static ListenableFuture<Void> replaceAppThreadFuture;
  /**
   * Volatile because replaceAppThread writes it on the executor thread while
   * getSupervisorAppThread reads it from other threads. It is set as soon as the handler map is
   * built, before the native steps run, so it stays set even if a later step throws.
   */
  private static volatile SupervisorApplicationThread supervisorAppThread;

  // Transaction handler types, as grouped by AppThreadTransactionParser.
  private static final int TRANSACTION_TYPE_SCHEDULE_BIND_SERVICE = 1;
  /**
   * These values are the keys of the SparseArray returned by getTransactionsByCode and are matched
   * in getHandler's switch. A group key with no case there gets no handler.
   */
  private static final int TRANSACTION_TYPE_SCHEDULE_CONFIGURATION_CHANGE = 2;
  private static final int TRANSACTION_TYPE_SCHEDULE_CREATE_SERVICE = 3;
  private static final int TRANSACTION_TYPE_LIFECYCLE = 4;
  private static final int TRANSACTION_TYPE_SCHEDULE_FINISH_ACTIVITY = 5;
  private static final int TRANSACTION_TYPE_LAUNCH_ACTIVITY = 6;
  private static final int TRANSACTION_TYPE_SCHEDULE_SERVICE_ARGS = 7;
  private static final int TRANSACTION_TYPE_SCHEDULE_STOP_SERVICE = 8;
  private static final int TRANSACTION_TYPE_SCHEDULE_UNBIND_SERVICE = 9;
  private static final int TRANSACTION_TYPE_SCHEDULE_RECEIVER = 10;
  private static final int TRANSACTION_TYPE_SCHEDULE_ACTIVITY_CONFIGURATION_CHANGED = 11;
  private static final int TRANSACTION_TYPE_SCHEDULE_TRIM_MEMORY = 12;

  // Transaction within the lifecycle group that relaunches an activity.
  private static final int LIFECYCLE_SCHEDULE_RELAUNCH_ACTIVITY = 6;

  /**
   * Returns null until replaceAppThread has constructed the replacement.
   */
  static SupervisorApplicationThread getSupervisorAppThread() {
    return supervisorAppThread;
  }

  /**
   * Supplies the nativeLibraryDir for loading the library, is passed to the transaction parser,
   * and is given to TrimMemoryHandler.
   */
  private final Context context;
  private final ListeningExecutorService listeningExecutorService;
  /**
   * Dagger's Lazy builds each dependency only on its first get() call. Dependencies needed only by
   * handlers for groups the parser never reports are therefore never created here.
   */
  private final Lazy<PackageDataManager> packageDataManager;
  private final Lazy<ProcessRecordManagerImpl> processRecordManager;
  private final Lazy<ActivityThreadUtil> activityThreadUtil;
  private final Lazy<LibraryLoader> libraryLoader;
  private final Lazy<ReflectionUtils> reflectionUtils;
  private final Lazy<ConfigurationState> configurationState;
  private final Lazy<BroadcastWhitelist> broadcastWhitelist;
  private final Lazy<ActivityManagerProxyHandler> activityManagerProxy;
  private final Lazy<SandboxEnforcer> sandboxEnforcer;
  private final Lazy<BaseLoggingContext> baseLoggingContext;
  private final Lazy<AppRemover> appRemover;
  private final Lazy<ServiceManagerHelper> serviceManagerHelper;
  private final Lazy<Set<String>> enabledNativeFeatures;
  private final Lazy<FeatureControl> nativeFeatureControl;
  private final Lazy<LoggingConfig> loggingConfig;
  private final Lazy<NativeLogSettings> nativeLogSettings;
  private final Lazy<IPCNative> ipcNative;
  private final Lazy<AppThreadTransactionParser> appThreadTransactionParser;
  private final Lazy<ComponentCallbackLogger> componentCallbackLogger;

  @Inject
  public ApplicationThreadReplacer(
      Context context,
      ListeningExecutorService listeningExecutorService,
      Lazy<PackageDataManager> packageDataManager,
      Lazy<ProcessRecordManagerImpl> processRecordManager,
      Lazy<ActivityThreadUtil> activityThreadUtil,
      Lazy<LibraryLoader> libraryLoader,
      Lazy<ReflectionUtils> reflectionUtils,
      Lazy<ConfigurationState> configurationState,
      Lazy<BroadcastWhitelist> broadcastWhitelist,
      Lazy<ActivityManagerProxyHandler> activityManagerProxy,
      Lazy<SandboxEnforcer> sandboxEnforcer,
      Lazy<BaseLoggingContext> baseLoggingContext,
      Lazy<AppRemover> appRemover,
      Lazy<ServiceManagerHelper> serviceManagerHelper,
      Lazy<Set<String>> enabledNativeFeatures,
      Lazy<FeatureControl> nativeFeatureControl,
      Lazy<LoggingConfig> loggingConfig,
      Lazy<NativeLogSettings> nativeLogSettings,
      Lazy<IPCNative> ipcNative,
      Lazy<AppThreadTransactionParser> appThreadTransactionParser,
      Lazy<ComponentCallbackLogger> componentCallbackLogger) {
    this.context = context;
    this.listeningExecutorService = listeningExecutorService;
    this.packageDataManager = packageDataManager;
    this.processRecordManager = processRecordManager;
    this.activityThreadUtil = activityThreadUtil;
    this.libraryLoader = libraryLoader;
    this.reflectionUtils = reflectionUtils;
    this.configurationState = configurationState;
    this.broadcastWhitelist = broadcastWhitelist;
    this.activityManagerProxy = activityManagerProxy;
    this.sandboxEnforcer = sandboxEnforcer;
    this.baseLoggingContext = baseLoggingContext;
    this.appRemover = appRemover;
    this.serviceManagerHelper = serviceManagerHelper;
    this.nativeFeatureControl = nativeFeatureControl;
    this.loggingConfig = loggingConfig;
    this.nativeLogSettings = nativeLogSettings;
    this.ipcNative = ipcNative;
    this.appThreadTransactionParser = appThreadTransactionParser;
    this.enabledNativeFeatures = enabledNativeFeatures;
    this.componentCallbackLogger = componentCallbackLogger;
  }

  /**
   * The first call submits replaceAppThread and caches the future in static state. Every later
   * call, from any instance, returns that same future, including one that has already failed, so a
   * failed replacement is not submitted again.
   */
  ListenableFuture<Void> start() {
    synchronized (ApplicationThreadReplacer.class) {
      if (replaceAppThreadFuture != null) {
        return replaceAppThreadFuture;
      } else {
        replaceAppThreadFuture =
            listeningExecutorService.submit(
                new Callable<Void>() {
                  @Override
                  public Void call() throws Exception {
                    try {
                      replaceAppThread();
                    } catch (Exception e) {
                      // The exception is logged and then rethrown, so the returned future
                      // completes exceptionally with this same exception.
                      logger.e(e, "Failed to replace the app thread!");
                      throw e;
                    }
                    // A Callable<Void> must return something, and null is the only Void value.
                    return null;
                  }
                });
      }
      return replaceAppThreadFuture;
    }
  }

  private void replaceAppThread() throws ReflectiveException, RemoteException {
    // This binder is passed to the replacement's constructor and, at the end, to swapAppThreadPtr
    // as the pointer being replaced.
    Binder mainAppThread = activityThreadUtil.get().getCurrentApplicationThread();
    Parcel replacementParcel = Parcel.obtain();
    try {
      // Building the handler map happens here. A ReflectiveException from parsing, or a
      // RuntimeException when the relaunch code is missing, aborts the replacement before
      // supervisorAppThread is assigned.
      supervisorAppThread =
          new SupervisorApplicationThread(
              mainAppThread, buildHandlerMap(), baseLoggingContext.get());
      replacementParcel.writeStrongBinder(supervisorAppThread);
      // Load the native library
      libraryLoader.get().loadSyscallLibrary(context.getApplicationInfo().nativeLibraryDir);
      // The logging level and enabled native features are set after the library is loaded and
      // before the swap.
      nativeLogSettings.get().setLoggingVerbosityLevel(loggingConfig.get());
      nativeFeatureControl.get().setEnabledNativeFeatures(enabledNativeFeatures.get());
      // This is the last step, and only after it does the native layer use supervisorAppThread
      // instead of mainAppThread. An exception in any earlier step skips the swap and leaves the
      // original thread in use.
      ipcNative.get().swapAppThreadPtr(mainAppThread, supervisorAppThread);
    } finally {
      // Runs in finally, so the Parcel taken from the pool is returned whether or not a step above
      // threw.
      replacementParcel.recycle();
    }
  }

  /**
   * Turns the parser's groups into a flat map keyed by transaction code, so that every code in a
   * group points to the same handler instance. For example, if the lifecycle group (key 4) holds
   * codes 3 and 7, both keys map to one DefaultRoutingHandler.
   */
  private SparseArray<TransactionHandler> buildHandlerMap() throws ReflectiveException {
    SparseArray<Set<TransactionInfo>> transactionFlags =
        appThreadTransactionParser.get().getTransactionsByCode(context);

    // Looked up before the loop because the activity-configuration handler is built with it. If
    // the lookup fails, the whole map fails, even when that handler would never be built.
    int scheduleRelaunchActivityTransaction = getScheduleRelaunchActivityTransaction(transactionFlags);
    SparseArray<TransactionHandler> transactionHandlers = new SparseArray<>();
    // Created once and shared by ServiceArgsHandler and StopServiceHandler. If createProxy returns
    // null, checkNotNull fails the whole replacement.
    Object proxyStub =
        Preconditions.checkNotNull(
            serviceManagerHelper.get().createProxy("android.app.IActivityManager", "activity"));
    for (int i = 0; i < transactionFlags.size(); i++) {
      int transactionType = transactionFlags.keyAt(i);
      Set<TransactionInfo> transactions = transactionFlags.valueAt(i);
      TransactionHandler handler =
          getHandler(
              transactionType, transactions, scheduleRelaunchActivityTransaction, proxyStub);
      // getHandler returns null for unrecognised group types, so the codes in such a group get no
      // entry in the map.
      if (handler != null) {
        for (TransactionInfo transaction : transactions) {
          // SparseArray.put replaces any earlier value, and keyAt walks the groups in ascending
          // key order. If a code appears in two groups, the handler of the group with the larger
          // type key wins.
          transactionHandlers.put(transaction.code, handler);
        }
      }
    }
    return transactionHandlers;
  }

  /**
   * Scans the group keyed 4 and returns the code of the first entry whose in-group transactionType
   * is 6. Entries in other groups are not checked.
   */
  private int getScheduleRelaunchActivityTransaction(
      SparseArray<Set<TransactionInfo>> transactionFlags) {
    for (int i = 0; i < transactionFlags.size(); i++) {
      if (transactionFlags.keyAt(i) == TRANSACTION_TYPE_LIFECYCLE) {
        for (TransactionInfo transaction : transactionFlags.valueAt(i)) {
          if (transaction.transactionType == LIFECYCLE_SCHEDULE_RELAUNCH_ACTIVITY) {
            return transaction.code;
          }
        }
      }
    }
    // Thrown when there is no lifecycle group or it has no relaunch entry. The exception then
    // propagates through buildHandlerMap to the future returned by start.
    throw new RuntimeException(
        "transaction code not found for " + LIFECYCLE_SCHEDULE_RELAUNCH_ACTIVITY);
  }

  /**
   * Builds a new handler for each group. Dagger's Lazy returns the same object on every get(), so
   * all handlers share one instance of each dependency, such as ProcessRecordManagerImpl.
   */
  private TransactionHandler getHandler(
      int transactionType,
      Set<TransactionInfo> transactions,
      int scheduleRelaunchActivityTransaction,
      Object proxyStub) {
    switch (transactionType) {
      case TRANSACTION_TYPE_LIFECYCLE:
        // This is the only handler that receives its group's transaction set, so the codes it
        // covers come from the parser rather than being fixed in the handler.
        return new DefaultRoutingHandler(processRecordManager.get(), transactions);
      case TRANSACTION_TYPE_LAUNCH_ACTIVITY:
        return new LaunchActivityHandler(
            Intent.CREATOR,
            packageDataManager.get(),
            processRecordManager.get(),
            reflectionUtils.get(),
            configurationState.get(),
            activityManagerProxy.get());
      case TRANSACTION_TYPE_SCHEDULE_RECEIVER:
        return new ScheduleReceiverHandler(
            Intent.CREATOR,
            broadcastWhitelist.get(),
            processRecordManager.get(),
            sandboxEnforcer.get());
      case TRANSACTION_TYPE_SCHEDULE_CREATE_SERVICE:
        return new CreateServiceHandler(
            reflectionUtils.get(),
            packageDataManager.get(),
            processRecordManager.get(),
            ServiceInfo.CREATOR);
      case TRANSACTION_TYPE_SCHEDULE_BIND_SERVICE:
        return new BindServiceHandler(Intent.CREATOR, processRecordManager.get());
      case TRANSACTION_TYPE_SCHEDULE_UNBIND_SERVICE:
        return new UnbindServiceHandler(Intent.CREATOR, processRecordManager.get());
      case TRANSACTION_TYPE_SCHEDULE_SERVICE_ARGS:
        return new ServiceArgsHandler(
            Intent.CREATOR, processRecordManager.get(), reflectionUtils.get(), proxyStub);
      case TRANSACTION_TYPE_SCHEDULE_STOP_SERVICE:
        return new StopServiceHandler(
            processRecordManager.get(), reflectionUtils.get(), proxyStub);
      case TRANSACTION_TYPE_SCHEDULE_ACTIVITY_CONFIGURATION_CHANGED:
        // Receives the relaunch-activity code found earlier, which links this handler to a
        // transaction in the lifecycle group.
        return new ActivityConfigurationChangedHandler(
            processRecordManager.get(),
            packageDataManager.get(),
            configurationState.get(),
            scheduleRelaunchActivityTransaction);
      case TRANSACTION_TYPE_SCHEDULE_CONFIGURATION_CHANGE:
        return new ConfigurationChangeHandler(processRecordManager.get(), configurationState.get());
      case TRANSACTION_TYPE_SCHEDULE_FINISH_ACTIVITY:
        return new FinishActivityHandler(processRecordManager.get(), appRemover.get());
      case TRANSACTION_TYPE_SCHEDULE_TRIM_MEMORY:
        return new TrimMemoryHandler(context, componentCallbackLogger.get(), processRecordManager.get());
      default:
        // Unknown types only log a warning and fall through to return null, so buildHandlerMap
        // skips them instead of failing the replacement.
        logger.w("Transaction handler type %d is not handled", transactionType);
    }
    return null;
  }
}
