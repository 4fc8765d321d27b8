/*
 * Tests NotificationCleanupService in two ways. The first is how onStartCommand treats a plain
 * start versus a redelivered one, using a real ProcessRecordManagerImpl with no records and one
 * posted notification. The second is that destroying the service ends the thread behind its worker
 * Looper. The service's processRecordManager field is replaced by a supplier of the hand-built
 * manager before any start command.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.instantapps.supervisor.isolatedservice.IsolatedClassUtility;
import com.google.android.instantapps.supervisor.shadow.ShadowClassUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** Only a redelivered start (the supervisor was killed) clears notifications; none left stops it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanupServiceTest {
  @Test
  public void redeliveredStartCleansUpAndStopsWhenNoProcessRuns() {
    NotificationCleanupService service =
        Robolectric.buildService(NotificationCleanupService.class).get();
    NotificationManager notifications =
        (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    // The manager gets the same NotificationManager the test posts to, so any cleanup it does
    // shows in the shadow's count; it holds no process records.
    ProcessRecordManagerImpl manager = new ProcessRecordManagerImpl(service, null,
        new ShadowClassUtility(), new IsolatedClassUtility(), null, null, notifications, null, null, null);
    service.processRecordManager = () -> manager;
    notifications.notify(1, new Notification());

    // A first start without the redelivery flag returns START_REDELIVER_INTENT and leaves both the
    // notification and the running service in place.
    assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(new Intent(), 0, 1));
    assertEquals(1, shadowOf(notifications).size());
    assertFalse(shadowOf(service).isStoppedBySelf());

    // With START_FLAG_REDELIVERY and start id 2, the notification is cleared and, with no process
    // running, the service stops itself.
    service.onStartCommand(new Intent(), Service.START_FLAG_REDELIVERY, 2);
    assertEquals(0, shadowOf(notifications).size());
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  /** Each start and stop (RunningProcessesListenerFactory) must not leave its worker thread behind. */
  @Test
  public void destroyEndsTheWorkerThread() throws Exception {
    ServiceController<NotificationCleanupService> controller =
        Robolectric.buildService(NotificationCleanupService.class).create();
    // The worker Looper is read by reflection from the field mServiceLooper, so the test depends
    // on that field name.
    Looper worker = ReflectionHelpers.getField(controller.get(), "mServiceLooper");

    controller.destroy();
    // Waits up to five seconds so that a slow shutdown does not fail the check; join returns as
    // soon as the thread ends.
    worker.getThread().join(5000);
    assertFalse(worker.getThread().isAlive());
  }
}
