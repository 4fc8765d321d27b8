/*
 * Holds everything needed to replace the app thread of the process with a
 * SupervisorApplicationThread: the context, the executor that runs the replacement, and the
 * providers of each collaborator. The constructor only stores the providers and never calls get(),
 * so no dependency is created when the holder is built. Each one is resolved only when the
 * replacement asks for it. The static pendingFuture and appThread are shared across every holder
 * in the process. One launch submits the replacement, and later launches reuse that future rather
 * than submitting again. Readers of appThread have to handle null, both before the replacement has
 * run and after it has failed.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.proxies.appthread.SupervisorApplicationThread;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.inject.Provider;

/**
 * What {@link AppThreadReplacer} needs to swap the process's app thread for a
 * SupervisorApplicationThread. The replacement is submitted once per process: pendingFuture is
 * shared by every launch and guarded by the AppThreadHolder class lock.
 */
public final class AppThreadHolder {
  /**
   * One logger tagged "SupervisorApp", static and shared by every instance.
   */
  public static final Logger logger = new Logger("SupervisorApp");

  /** The submitted replacement; never cleared, so a failed one is handed back as is. */
  public static ListenableFuture pendingFuture;

  /** Set by the replacement; null before it ran or when it failed. */
  public static volatile SupervisorApplicationThread appThread;

  public final Context context;
  /**
   * The replacement runs on this executor, and its result is the ListenableFuture kept in
   * pendingFuture.
   */
  public final ListeningExecutorService executor;
  /**
   * From here on the collaborators are held as unresolved providers. Keeping providers instead of
   * instances defers each creation until the replacement code calls get(), and lets each call
   * return whatever the binding supplies at that moment.
   */
  public final Provider activityThreadUtilProvider;
  public final Provider transactionParserProvider;
  public final Provider serviceManagerHelperProvider;
  public final Provider processRecordManagerProvider;
  public final Provider configurationStateProvider;
  public final Provider packageDataManagerProvider;
  public final Provider appRemoverProvider;
  public final Provider reflectionUtilsProvider;
  public final Provider activityManagerProxyHandlerProvider;
  public final Provider broadcastWhitelistProvider;
  public final Provider sandboxEnforcerProvider;
  public final Provider lowMemoryProcessManagerProvider;
  public final Provider componentCallbackLoggerProvider;
  public final Provider loggingContextProvider;
  public final Provider nativeLogSettingsProvider;
  public final Provider loggingConfigProvider;
  public final Provider featureControlProvider;
  public final Provider featureValuesProvider;
  public final Provider ipcNativeProvider;

  /**
   * Only assigns the fields; it has no side effects and starts no work.
   */
  @Inject
  public AppThreadHolder(
      Context context,
      ListeningExecutorService executor,
      Provider activityThreadUtilProvider,
      Provider transactionParserProvider,
      Provider serviceManagerHelperProvider,
      Provider processRecordManagerProvider,
      Provider configurationStateProvider,
      Provider packageDataManagerProvider,
      Provider appRemoverProvider,
      Provider reflectionUtilsProvider,
      Provider activityManagerProxyHandlerProvider,
      Provider broadcastWhitelistProvider,
      Provider sandboxEnforcerProvider,
      Provider lowMemoryProcessManagerProvider,
      Provider componentCallbackLoggerProvider,
      Provider loggingContextProvider,
      Provider nativeLogSettingsProvider,
      Provider loggingConfigProvider,
      Provider featureControlProvider,
      Provider featureValuesProvider,
      Provider ipcNativeProvider) {
    this.context = context;
    this.executor = executor;
    this.activityThreadUtilProvider = activityThreadUtilProvider;
    this.transactionParserProvider = transactionParserProvider;
    this.serviceManagerHelperProvider = serviceManagerHelperProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.configurationStateProvider = configurationStateProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.appRemoverProvider = appRemoverProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.activityManagerProxyHandlerProvider = activityManagerProxyHandlerProvider;
    this.broadcastWhitelistProvider = broadcastWhitelistProvider;
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    this.lowMemoryProcessManagerProvider = lowMemoryProcessManagerProvider;
    this.componentCallbackLoggerProvider = componentCallbackLoggerProvider;
    this.loggingContextProvider = loggingContextProvider;
    this.nativeLogSettingsProvider = nativeLogSettingsProvider;
    this.loggingConfigProvider = loggingConfigProvider;
    this.featureControlProvider = featureControlProvider;
    this.featureValuesProvider = featureValuesProvider;
    this.ipcNativeProvider = ipcNativeProvider;
  }
}
