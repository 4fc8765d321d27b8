/*
 * Sets each injectable field of an AppInstallListener through its own static method, which writes
 * the argument straight into the matching field. The instance-level injectMembers always throws,
 * so callers must set the fields by calling these static methods one by one.
 */
package com.google.android.instantapps.supervisor;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import unnamed.StorageTransferWorker;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

public final class AppInstallListener_MembersInjector implements MembersInjector<AppInstallListener> {
  @Override
  public void injectMembers(AppInstallListener instance) {
    // Members are injected through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectAppRemover(AppInstallListener instance, AppRemover appRemover) {
    instance.appRemover = appRemover;
  }

  public static void injectProcessRecordManager(AppInstallListener instance, Object processRecordManager) {
    // The argument is typed Object and cast here, so passing anything other than a
    // ProcessRecordManagerImpl fails with ClassCastException at injection time.
    instance.processRecordManager = (ProcessRecordManagerImpl)processRecordManager;
  }

  public static void injectBaseLoggingContext(AppInstallListener instance,
      BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }

  public static void injectStorageTransferWorker(AppInstallListener instance,
      StorageTransferWorker storageTransferWorker) {
    instance.storageTransferWorker = storageTransferWorker;
  }

  public static void injectExecutor(AppInstallListener instance, ExecutorService executor) {
    instance.executor = executor;
  }

  public static void injectConfirmedApps(AppInstallListener instance,
      SharedPreferences confirmedApps) {
    instance.confirmedApps = confirmedApps;
  }
}
