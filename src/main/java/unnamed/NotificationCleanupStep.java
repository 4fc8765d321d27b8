/*
 * A hygiene step that cancels every notification this app has posted, but only when the process
 * record manager holds no records. It uses the injected Context to reach the notification service.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.hygiene.HygieneContext;
import com.google.android.instantapps.supervisor.hygiene.HygieneStep;

import javax.inject.Inject;

/**
 * Clears the supervisor's notifications when no instant app runs: they are stale ones left by a
 * supervisor that was killed (as NotificationCleanupService does on redelivery).
 */
public class NotificationCleanupStep extends HygieneStep {
  private final Context context;
  private final ProcessRecordManagerImpl processRecordManager;

  @Inject
  public NotificationCleanupStep(Context context, ProcessRecordManagerImpl processRecordManager) {
    this.context = context;
    this.processRecordManager = processRecordManager;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    // While any record exists nothing is cancelled, so the notifications of running apps are kept.
    if (processRecordManager.isEmpty()) {
      context.logger.i("Clear stale notifications");
      ((NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE))
          .cancelAll();
    }
  }
}
