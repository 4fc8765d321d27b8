/*
 * Replaces the process's application-thread binder with a SupervisorApplicationThread that sends
 * each incoming transaction code to a handler chosen by transaction type. call() reads
 * ActivityThread's mAppThread field by reflection and gets the parser's transactions grouped in a
 * SparseArray. It stops unless some entry holds a transaction of type 6. It then builds one
 * handler per type and registers it under every code of that type. The original binder is wrapped
 * together with that table, native logging and feature settings are applied, and the native layer
 * swaps the two binders. Every dependency comes from providers on the AppThreadHolder given to the
 * constructor, and the replacement is kept in the static AppThreadHolder.appThread.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Parcel;
import android.util.SparseArray;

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
import com.google.android.instantapps.supervisor.memory.LowMemoryProcessManager;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.syscall.FeatureControl;
import com.google.android.instantapps.supervisor.syscall.IPCNative;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.NativeLogSettings;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Each call to call() runs the full replacement and returns null on success.
 */
public final class AppThreadReplacer implements Callable {
    /**
     * Supplies the context and every provider used during the replacement; the logger and the
     * replacement binder are static members of AppThreadHolder.
     */
    final AppThreadHolder holder;

    public AppThreadReplacer(AppThreadHolder appThreadHolder) {
        this.holder = appThreadHolder;
    }

    @Override
    public final Object call() {
        // Any Exception here, including the RuntimeException thrown below when no type-6
        // transaction exists, is logged and rethrown wrapped in a new RuntimeException.
        try {
            final AppThreadHolder appThreadHolder = this.holder;
            ActivityThreadUtil activityThreadUtil = (ActivityThreadUtil) appThreadHolder.activityThreadUtilProvider.get();
            // Reads the private mAppThread field of android.app.ActivityThread on the current
            // ActivityThread instance, which is the binder the system uses to call into this
            // process.
            Object appThread = ReflectionUtils.getFieldValueByClassName("android.app.ActivityThread", "mAppThread", activityThreadUtil.getCurrentActivityThread());
            // Null check: a null field throws NullPointerException, which the outer catch turns
            // into the replacement failure.
            appThread.getClass();
            // The field must be a Binder; a ClassCastException also ends in the outer catch.
            Binder binder = (Binder) appThread;
            // Obtained before the inner try so that the finally block recycles it on every exit
            // path.
            Parcel parcel = Parcel.obtain();
            try {
                // Each value is a Set of TransactionInfo, and each key maps through
                // TransactionTypes.typeOf to the type whose handler those codes will get.
                SparseArray transactionsByCode = ((AppThreadTransactionParser) appThreadHolder.transactionParserProvider.get()).getTransactionsByCode(appThreadHolder.context);
                // This outer search only checks that a type-6 transaction exists; the first match
                // builds the whole table and returns, so the loops never go past it.
                for (int index = 0; index < transactionsByCode.size(); index++) {
                    if (TransactionTypes.typeOf(transactionsByCode.keyAt(index)) == 6) {
                        for (AppThreadTransactionParser.TransactionInfo info : (Set<AppThreadTransactionParser.TransactionInfo>) transactionsByCode.valueAt(index)) {
                            if (info.transactionType == 6) {
                                // Maps transaction code to handler and is filled from every entry
                                // of transactionsByCode, not just the type-6 one.
                                SparseArray handlers = new SparseArray();
                                // One IActivityManager proxy for the activity service is created
                                // here and shared by the ServiceArgsHandler and StopServiceHandler
                                // built below.
                                Object activityManager = ((ServiceManagerHelper) appThreadHolder.serviceManagerHelperProvider.get()).createProxy("android.app.IActivityManager", "activity");
                                // Null check: a missing proxy throws NullPointerException and
                                // aborts the replacement.
                                activityManager.getClass();
                                int i = 0;
                                while (i < transactionsByCode.size()) {
                                    int type = TransactionTypes.typeOf(transactionsByCode.keyAt(i));
                                    Set<AppThreadTransactionParser.TransactionInfo> infos = (Set<AppThreadTransactionParser.TransactionInfo>) transactionsByCode.valueAt(i);
                                    TransactionHandler handler = null;
                                    // A type of 0 throws NullPointerException, which aborts the
                                    // whole replacement instead of skipping that entry.
                                    if (type == 0) {
                                        throw new NullPointerException();
                                    }
                                    // Cases are offset by two: for example, type 3 selects
                                    // BindServiceHandler, type 6 selects DefaultRoutingHandler
                                    // with its own infos, and type 14 selects TrimMemoryHandler.
                                    // Types 1, 2 and any other value outside 3 to 14 fall to the
                                    // default branch.
                                    switch (type - 2) {
                                        case 1:
                                            handler = new BindServiceHandler(Intent.CREATOR, (ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get());
                                            break;
                                        case 2:
                                            handler = new ConfigurationChangeHandler((ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), (ConfigurationState) appThreadHolder.configurationStateProvider.get());
                                            break;
                                        case 3:
                                            handler = new CreateServiceHandler((PackageDataManager) appThreadHolder.packageDataManagerProvider.get(), (ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), ServiceInfo.CREATOR);
                                            break;
                                        case 4:
                                            handler = new DefaultRoutingHandler((ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), infos);
                                            break;
                                        case 5:
                                            handler = new FinishActivityHandler((ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), (AppRemover) appThreadHolder.appRemoverProvider.get());
                                            break;
                                        case 6:
                                            handler = new LaunchActivityHandler(Intent.CREATOR, (PackageDataManager) appThreadHolder.packageDataManagerProvider.get(), (ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), (ReflectionUtils) appThreadHolder.reflectionUtilsProvider.get(), (ConfigurationState) appThreadHolder.configurationStateProvider.get(), (ActivityManagerProxyHandler) appThreadHolder.activityManagerProxyHandlerProvider.get(), (ServiceManagerHelper) appThreadHolder.serviceManagerHelperProvider.get());
                                            break;
                                        case 7:
                                            handler = new ServiceArgsHandler(Intent.CREATOR, (ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), (ReflectionUtils) appThreadHolder.reflectionUtilsProvider.get(), activityManager);
                                            break;
                                        case 8:
                                            handler = new StopServiceHandler((ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), (ReflectionUtils) appThreadHolder.reflectionUtilsProvider.get(), activityManager);
                                            break;
                                        case 9:
                                            handler = new UnbindServiceHandler(Intent.CREATOR, (ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get());
                                            break;
                                        case 10:
                                            handler = new ScheduleReceiverHandler(Intent.CREATOR, (BroadcastWhitelist) appThreadHolder.broadcastWhitelistProvider.get(), (ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), (SandboxEnforcer) appThreadHolder.sandboxEnforcerProvider.get());
                                            break;
                                        case 11:
                                            handler = new ActivityConfigurationChangedHandler((ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get(), (PackageDataManager) appThreadHolder.packageDataManagerProvider.get(), (ConfigurationState) appThreadHolder.configurationStateProvider.get(), info.code);
                                            break;
                                        case 12:
                                            handler = new TrimMemoryHandler(appThreadHolder.context, (LowMemoryProcessManager) appThreadHolder.lowMemoryProcessManagerProvider.get(), (ComponentCallbackLogger) appThreadHolder.componentCallbackLoggerProvider.get(), (ProcessRecordManager) appThreadHolder.processRecordManagerProvider.get());
                                            break;
                                        default:
                                            // Unhandled types are only logged, and their codes get
                                            // no entry in handlers.
                                            AppThreadHolder.logger.warn("Transaction handler type %d is not handled", Integer.valueOf(TransactionTypes.numberOf(type)));
                                            break;
                                    }

                                    // One handler instance is registered under every code in the
                                    // set. SparseArray.put overwrites, so a code that appears in
                                    // two sets keeps the handler of the later entry.
                                    if (handler != null) {
                                        for (AppThreadTransactionParser.TransactionInfo handledInfo : infos) {
                                            handlers.put(handledInfo.code, handler);
                                        }
                                    }
                                    i++;
                                }
                                // Wraps the original binder with the finished code-to-handler
                                // table and stores it in the static AppThreadHolder.appThread,
                                // replacing any earlier value.
                                AppThreadHolder.appThread = new SupervisorApplicationThread(binder, handlers, (BaseLoggingContext) appThreadHolder.loggingContextProvider.get());
                                parcel.writeStrongBinder(AppThreadHolder.appThread);
                                ((NativeLogSettings) appThreadHolder.nativeLogSettingsProvider.get()).configure((LoggingConfig) appThreadHolder.loggingConfigProvider.get());
                                ((FeatureControl) appThreadHolder.featureControlProvider.get()).setFeatureValues((Map) appThreadHolder.featureValuesProvider.get());
                                ((IPCNative) appThreadHolder.ipcNativeProvider.get()).swapAppThreadPointers(binder, AppThreadHolder.appThread);
                                // Reached only after native logging, feature values and the
                                // pointer swap have all completed.
                                return null;
                            }
                        }
                    }
                }
                // Reached only when no entry holds a transaction of type 6; the outer catch wraps
                // this exception as well.
                throw new RuntimeException("transaction code not found for 6");
            } finally {
                // Runs on success and on every failure path, so the parcel is always returned to
                // the pool.
                parcel.recycle();
            }
        } catch (Exception e) {
            // Logs the cause first, so any Exception reaches the caller only as a RuntimeException
            // and is always recorded.
            AppThreadHolder.logger.error(e, "Failed to replace the app thread!");
            throw new RuntimeException("Failed to replace the app thread!", e);
        }
    }
}
