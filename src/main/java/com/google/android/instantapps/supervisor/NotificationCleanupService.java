package com.google.android.instantapps.supervisor;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.instantapps.common.Logger;

import dagger.Lazy;

import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.ActivityInjector2;
import unnamed.Inject;
import unnamed.LazyProviders;

/**
 * Intent service used for cleaning up notifications.
 *
 * <p>Used to restore the IA notification state after the supervisor service is killed, which
 * leaves stale notifications behind which need to be cleaned up.
 */
public class NotificationCleanupService extends IntentService {

  private static final Logger LOG = new Logger("NotificationCleanupService");
  /**
   * Lazy, so the process record manager is not created until the first refresh.
   */
  @Inject Lazy processRecordManager;

  public NotificationCleanupService() {
    super("NotificationCleanupService");
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    ActivityInjector2.inject(this);
    processRecordManager =
        LazyProviders.lazy(
            ((AppComponent) SupervisorComponentHolder.getComponent(this))
                .processRecordManagerProvider);
  }

  /**
   * Never receives intents, because onStartCommand below is overridden without calling super.
   */
  @Override
  protected final void onHandleIntent(Intent intent) {}

  /**
   * Called by the system each time this service is started.
   *
   * <p>Returns {@code START_REDELIVER_INTENT}; when an intent is redelivered, the notification
   * state is cleaned up.
   */
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // This flag is set when the system restarts the service after a kill and resends the intent.
    // That resend is requested by START_REDELIVER_INTENT below.
    if ((flags & START_FLAG_REDELIVERY) != 0) { // We need to cleanup the notification state.
      LOG.warn("Cleaning up notifications after supervisor was killed.");
      refreshNotifications();
    }
    return START_REDELIVER_INTENT;
  }

  @Override
  public final void onDestroy() {
    // Also refreshes on teardown, so no notifications are left once the service is destroyed.
    refreshNotifications();
    super.onDestroy();
  }

  /* Updates our running process notifications, shutting down the service if we don't have any. */
  private final void refreshNotifications() {
    // Re-posts each process record's notification first. The service then stops only if none remain.
    try {
      ((ProcessRecordManagerImpl) processRecordManager.get()).shutdownAll();
      if (((ProcessRecordManagerImpl) processRecordManager.get()).isEmpty()) {
        stopSelf();
      }
    } catch (Throwable t) {
      // Any failure also stops the service, so it does not keep running in an unknown state.
      LOG.error(t, "Encountered uncaught exception while refreshing notifications.");
      stopSelf();
    }
  }
}
