/*
 * Sets NotificationCleanupService's processRecordManager field through a static method. A Lazy is
 * handed over, so the ProcessRecordManagerImpl is resolved only when the service first calls get()
 * on it.
 */
package com.google.android.instantapps.supervisor;

import dagger.Lazy;
import dagger.MembersInjector;

public final class NotificationCleanupService_MembersInjector
    implements MembersInjector<NotificationCleanupService> {
  @Override
  public void injectMembers(NotificationCleanupService instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectProcessRecordManager(
      NotificationCleanupService instance, Lazy<ProcessRecordManagerImpl> processRecordManager) {
    instance.processRecordManager = processRecordManager;
  }
}
