/*
 * Wraps the application thread binder and dispatches each incoming transaction by code to a
 * registered handler. It also holds the shared checks that handlers use to recognize instant app
 * intents and shadow services. A handler runs only when one is registered for the code and its
 * canHandleTransaction accepts the parcel; otherwise the parent proxy processes the call. Each
 * handler gets a fallback that rewinds the parcel and calls the parent, so it can defer after
 * partly reading the data. Runtime and remote exceptions are logged as a crash event and then
 * rethrown.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler.FallbackBehavior;

import unnamed.LogEvent;
import unnamed.LogEventBuilder;

public class SupervisorApplicationThread extends LoggingBinderForwarderProxy {
  /**
   * Keyed by transaction code, with values cast to TransactionHandler at dispatch.
   */
  private final SparseArray transactionHandlers;
  private final BaseLoggingContext baseLoggingContext;

  static final Logger logger = new Logger("SupervisorApplicationThread");

  /**
   * Class name prefixes of the shadow services.
   */
  private static final String SHADOW_SERVICE_CLASS_NAME =
      "com.google.android.instantapps.supervisor.shadow.ShadowService";
  private static final String JOB_SCHEDULER_SHADOW_SERVICE_CLASS_NAME =
      "com.google.android.instantapps.supervisor.shadow.JobSchedulerShadowService";

  public SupervisorApplicationThread(
      IBinder binder,
      SparseArray transactionHandlers,
      BaseLoggingContext baseLoggingContext) {
    super(binder, logger);
    this.transactionHandlers = transactionHandlers;
    this.baseLoggingContext = baseLoggingContext;
  }

  /**
   * All three extras must be present. ServiceArgsHandler and UnbindServiceHandler use this check
   * before reading the wrapped intent extra.
   */
  static boolean isInstantAppIntent(Intent serviceIntent) {
    return serviceIntent.hasExtra(
        "com.google.android.instantapps.supervisor.InstantAppPackageName") && serviceIntent.hasExtra(
        "com.google.android.instantapps.supervisor.InstantAppUid") && serviceIntent.hasExtra(
        "com.google.android.instantapps.supervisor.InstantAppIntent");
  }

  /**
   * Returns true iff {@code componentName} identifies a JobSchedulerShadowService.
   */
  static boolean isJobSchedulerComponent(ComponentName componentName) {
    // A null component returns false. The class check is a prefix match, so any class name that
    // begins with the constant counts.
    return componentName != null &&
        componentName.getPackageName()
              .equals("com.google.android.instantapps.supervisor") &&
        componentName
            .getClassName()
            .startsWith(JOB_SCHEDULER_SHADOW_SERVICE_CLASS_NAME);
  }

  /**
   * Returns true iff {@code serviceInfo} identifies a shadow service or a shadow JobScheduler
   * service.
   */
  static boolean isShadowService(ServiceInfo serviceInfo) {
    // Also a prefix match, on either constant; serviceInfo.name must be non-null.
    return serviceInfo
        .name
        .startsWith(SHADOW_SERVICE_CLASS_NAME) ||
        serviceInfo
            .name
            .startsWith(JOB_SCHEDULER_SHADOW_SERVICE_CLASS_NAME);
  }

  @Override
  public boolean onTransact(
      final int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    FallbackBehavior fallback = new FallbackBehavior() {
      @Override
      public boolean execute(Parcel data) throws RemoteException {
        // Handlers may have consumed part of the parcel, so it is rewound before the parent reads
        // it from the start.
        data.setDataPosition(0);
        return SupervisorApplicationThread.super.onTransact(code, data, reply, flags);
      }
    };
    try {
      TransactionHandler handler =
          (TransactionHandler) transactionHandlers
              .get(code);
      // The handler path runs only if both conditions hold; a missing handler or a rejecting
      // canHandleTransaction sends the call straight to the parent.
      return handler != null && handler.canHandleTransaction(code, data, flags) ?
          handler.handleTransaction(code, data, reply, flags, fallback) :
          super.onTransact(code, data, reply, flags);
    } catch (RemoteException | RuntimeException e) {
      e.printStackTrace();
      // Event 1305 carries the crash info and is flushed through the logging context. The original
      // exception is then rethrown, so the caller still sees it.
      LogEventBuilder eventBuilder = LogEvent.builderFor(1305);
      eventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
      eventBuilder.enableFlush();
      baseLoggingContext.setLoggingListener(eventBuilder.build());
      throw e;
    }
  }
}
